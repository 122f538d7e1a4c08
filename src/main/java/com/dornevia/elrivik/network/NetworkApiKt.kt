package com.dornevia.elrivik.network

import com.dornevia.elrivik.ELRIVIK
import kotlin.LazyThreadSafetyMode

/**
 * Built once on first access; the configured SERVER_URL is read only then, and ELRIVIK must already
 * exist.
 */
private val apiServiceLazy =  lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    NetworkApi.INSTANCE.getApi(ApiService::class.java, ELRIVIK.instance.config?.SERVER_URL ?: ApiService.SERVER_URL)
}
fun getApiService(): ApiService = apiServiceLazy.value
