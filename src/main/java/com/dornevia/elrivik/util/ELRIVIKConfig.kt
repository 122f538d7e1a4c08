/*
 * Holds an optional token, header interceptor and server URL; each setter stores its value and
 * returns the same instance, so the setters can be chained.
 */
package com.dornevia.elrivik.util

import okhttp3.Interceptor

class ELRIVIKConfig {
    var token:String ?=  null
    var headInterceptor:Interceptor?=null
    var SERVER_URL:String ? = null

    fun withToken (token:String) : ELRIVIKConfig{
        this.token = token
        return this
    }

    fun withHeadInterceptor( interceptor:Interceptor) : ELRIVIKConfig{
        this.headInterceptor = interceptor
        return this
    }
    fun setServerUrl (url:String) : ELRIVIKConfig{
        this.SERVER_URL = url
        return this
    }
}
