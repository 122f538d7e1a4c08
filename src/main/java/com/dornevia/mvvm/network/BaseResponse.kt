package com.dornevia.mvvm.network

/**
 * The envelope every service call returns; the subclass says how it reads success, code, data and
 * message.
 */
abstract class BaseResponse<out T> {

    abstract fun isSuccess(): Boolean

    abstract fun getResponseCode(): Int

    abstract fun getResponseData(): T

    abstract fun getResponseMsg(): String
}
