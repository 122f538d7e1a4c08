package com.dornevia.mvvm.network

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * Builds a Retrofit service over an OkHttp client; the subclass configures both builders.
 */
abstract class BaseNetworkApi {

    fun <T> getApi(serviceClass: Class<T>, serviceUrl: String): T {
        val client = setHttpClientBuilder(OkHttpClient.Builder()).build()
        val builder = Retrofit.Builder().baseUrl(serviceUrl).client(client)
        return setRetrofitBuilder(builder).build().create(serviceClass)
    }

    abstract fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder

    abstract fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder
}
