package com.dornevia.mvvm.ext

import androidx.lifecycle.viewModelScope
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.dornevia.mvvm.network.AppException
import com.dornevia.mvvm.network.BaseResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the call in viewModelScope. success gets the unwrapped data when the response says success;
 * error gets an AppException(code, message) when it says failure, or one made from what the call
 * threw.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
): Job = viewModelScope.launch {
    val response = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        error(AppException.from(e))
        return@launch
    }
    if (response.isSuccess()) {
        success(response.getResponseData())
    } else {
        error(AppException(response.getResponseCode(), response.getResponseMsg()))
    }
}

/**
 * Runs block off the main thread, then success or error back on it.
 */
fun <T> BaseViewModel.launch(
    block: () -> T,
    success: (T) -> Unit,
    error: (Throwable) -> Unit = {}
): Job = viewModelScope.launch {
    runCatching { withContext(Dispatchers.IO) { block() } }
        .onSuccess(success)
        .onFailure { if (it is CancellationException) throw it else error(it) }
}
