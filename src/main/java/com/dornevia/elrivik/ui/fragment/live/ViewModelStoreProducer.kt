/*
 * Gets the ViewModelStore of whatever the owner producer returns; the cast fails unless it is a
 * ViewModelStoreOwner.
 */
package com.dornevia.elrivik.ui.fragment.live

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProducer(private val ownerProducer: () -> Any?) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
