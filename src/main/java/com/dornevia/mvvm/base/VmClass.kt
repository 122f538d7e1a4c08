package com.dornevia.mvvm.base

import java.lang.reflect.ParameterizedType

/**
 * The first type argument of the direct superclass, e.g. AnchorHomeViewModel for
 * AnchorHomeFragmentImp : AnchorHomeFragment<AnchorHomeViewModel, …>.
 */
@Suppress("UNCHECKED_CAST")
fun <VM> getVmClazz(obj: Any): Class<VM> =
    (obj.javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<VM>
