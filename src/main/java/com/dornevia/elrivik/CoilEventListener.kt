/*
 * Logs the message of every failed Coil image request under the tag "ELRIVIK". Every other Coil
 * lifecycle hook is overridden but only forwards to the EventListener default, so it does nothing
 * extra. The ImageLoader that ELRIVIK builds at startup attaches this listener, so it sees every
 * request made through Coil's global loader.
 */
package com.dornevia.elrivik

import android.graphics.Bitmap
import androidx.annotation.AnyThread
import androidx.annotation.MainThread
import androidx.annotation.WorkerThread
import coil.EventListener
import coil.decode.DecodeResult
import coil.decode.Decoder
import coil.decode.Options
import coil.fetch.FetchResult
import coil.fetch.Fetcher
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Size
import com.blankj.utilcode.util.LogUtils

//Coil 监听器
class CoilEventListener : EventListener {

    /**
     * This is the only hook that adds behaviour. It logs only throwable.message, not the exception
     * type or stack trace, so failures whose message is null leave little trace.
     */
    override fun onError(request: ImageRequest, throwable: Throwable) {
        super.onError(request, throwable)
        LogUtils.d("ELRIVIK", throwable.message)
    }

    /**
     * The androidx thread annotations are lint hints for the thread each hook is expected on. They
     * do not change how Coil dispatches the call.
     */
    @MainThread
    override fun onStart(request: ImageRequest) {
        super.onStart(request)
    }

    @MainThread
    override fun onCancel(request: ImageRequest) {
        super.onCancel(request)
    }

    @MainThread
    override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
        super.onSuccess(request, metadata)
    }

    @AnyThread
    override fun mapStart(request: ImageRequest, output: Any) {
        super.mapStart(request, output)
    }

    @AnyThread
    override fun mapEnd(request: ImageRequest, output: Any) {
        super.mapEnd(request, output)
    }

    @MainThread
    override fun resolveSizeStart(request: ImageRequest) {
        super.resolveSizeStart(request)
    }

    @MainThread
    override fun resolveSizeEnd(request: ImageRequest, size: Size) {
        super.resolveSizeEnd(request, size)
    }

    @MainThread
    override fun transitionStart(request: ImageRequest) {
        super.transitionStart(request)
    }

    @MainThread
    override fun transitionEnd(request: ImageRequest) {
        super.transitionEnd(request)
    }

    /**
     * Fetch, decode and transform hooks come in start/end pairs on worker threads, so any timing
     * or state added across a pair must handle concurrent requests.
     */
    @WorkerThread
    override fun fetchStart(request: ImageRequest, fetcher: Fetcher<*>, options: Options) {
        super.fetchStart(request, fetcher, options)
    }

    @WorkerThread
    override fun fetchEnd(request: ImageRequest, fetcher: Fetcher<*>, options: Options, result: FetchResult) {
        super.fetchEnd(request, fetcher, options, result)
    }

    @WorkerThread
    override fun decodeStart(request: ImageRequest, decoder: Decoder, options: Options) {
        super.decodeStart(request, decoder, options)
    }

    @WorkerThread
    override fun decodeEnd(request: ImageRequest, decoder: Decoder, options: Options, result: DecodeResult) {
        super.decodeEnd(request, decoder, options, result)
    }

    @WorkerThread
    override fun transformStart(request: ImageRequest, input: Bitmap) {
        super.transformStart(request, input)
    }

    @WorkerThread
    override fun transformEnd(request: ImageRequest, output: Bitmap) {
        super.transformEnd(request, output)
    }
}
