/*
 * Adds the device, deviceEncrypt and deviceType query parameters to the URL of every request
 * passing through the OkHttp chain, then sends the rebuilt request on.
 */
package app.net

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class DeviceParamInterceptor(
    private val device: String,
    private val deviceEncrypt: String,
    private val deviceType: String
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        // addQueryParameter appends, so a URL that already has one of these names ends up carrying
        // it twice; scheme and host are set to their own values and stay unchanged.
        val httpUrl = originalRequest.url.newBuilder()
            .scheme(originalRequest.url.scheme)
            .host(originalRequest.url.host)
            .addQueryParameter("device", device)
            .addQueryParameter("deviceEncrypt", deviceEncrypt)
            .addQueryParameter("deviceType", deviceType)
            .build()
        // The method and body are carried over from the original, so a POST keeps its payload.
        return chain.proceed(
            originalRequest
                .newBuilder()
                .method(originalRequest.method, originalRequest.body)
                .url(httpUrl)
                .build()
        )
    }

}
