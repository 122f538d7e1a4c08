package com.dornevia.mvvm.network

import retrofit2.HttpException

/**
 * A failed call: the response's code and message, or the HTTP status / -1 and the cause's message.
 */
class AppException(val errCode: Int, val errorMsg: String, cause: Throwable? = null) :
    Exception(errorMsg, cause) {

    companion object {
        fun from(e: Throwable): AppException = e as? AppException
            ?: AppException(if (e is HttpException) e.code() else -1, e.message ?: e.javaClass.simpleName, e)
    }
}
