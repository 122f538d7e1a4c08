package com.dornevia.mvvm.network.interceptor.logging

import com.blankj.utilcode.util.LogUtils
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Logs each call: method, URL and body of the request, then status and time of the response.
 */
class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val body = request.body?.let { Buffer().also(it::writeTo).readUtf8() } ?: ""
        LogUtils.d("HTTP", "--> ${request.method} ${request.url} $body")
        val start = System.nanoTime()
        val response = chain.proceed(request)
        LogUtils.d("HTTP", "<-- ${response.code} ${request.url} (${(System.nanoTime() - start) / 1_000_000}ms)")
        return response
    }
}
