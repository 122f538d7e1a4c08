/*
 * Adapts the server envelope to BaseResponse by mapping its string code through ErrorCodeMapping.
 * Both SUCCESS and SUCCESS_AD count as success, and the success field is not consulted.
 */
package com.dornevia.elrivik.data.model.bean

import com.dornevia.elrivik.data.model.enums.ErrorCodeMapping
import com.dornevia.mvvm.network.BaseResponse

data class ApiResponse<out T>(
    val code: String?, val message: String?,
    var traceId: String?, var success: Boolean, val data: T
) : BaseResponse<T>() {
    override fun isSuccess(): Boolean {
        return ErrorCodeMapping.byString(code) == ErrorCodeMapping.SUCCESS ||
                ErrorCodeMapping.byString(code) == ErrorCodeMapping.SUCCESS_AD
    }

    override fun getResponseCode(): Int = ErrorCodeMapping.byString(code).code

    override fun getResponseData(): T = data

    /**
     * A null message becomes an empty string, so callers always get a non-null String.
     */
    override fun getResponseMsg(): String = message ?: ""
}
