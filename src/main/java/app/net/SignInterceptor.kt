/*
 * Signs every outgoing OkHttp request before passing it down the chain. The HMAC key is the
 * partner key, and the signed text is the request body followed by the timestamp and the partner
 * ID. The sign, a Base64 token, a channel, a device ID and a fixed client type are added as
 * headers.
 */
package app.net

import app.util.Base64Config
import app.util.HmacUtil
import com.blankj.utilcode.util.DeviceUtils
import com.dornevia.elrivik.ELRIVIK
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * @description :请求签名拦截器 sign
 */
class SignInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        //时间
        val timeStamp = System.currentTimeMillis()
        val partnerId = ELRIVIK.instance.getMetaData("KBL_SDK_PARTNER_ID")
        val partnerKey = ELRIVIK.instance.getMetaData("KBL_SDK_PARTNER_KEY")

        val body = request.body
        // The body is copied into a buffer only to read its text. When there is no body, params is
        // null and the template writes "null", so the signed text becomes "null" + timestamp +
        // partnerId.
        val params = if (body == null) {
            null
        } else {
            val buffer = Buffer()
            body.writeTo(buffer)
            buffer.readUtf8()
        }

        val sign = HmacUtil.hmacSha1Hex("${params}${timeStamp}${partnerId}", partnerKey)

        // token：签名 + 时间戳 + 合作方ID 的 Base64 编码
        val token = Base64Config.DEFAULT.encodeToString("${sign}${timeStamp}${partnerId}".toByteArray())

        // 设置请求头
        builder.addHeader("sign", sign)
            .addHeader("token", token)
            .addHeader("unique-id", ELRIVIK.instance.channel)
            .addHeader("client-code", DeviceUtils.getUniqueDeviceId())
            .addHeader("client-type", "1")

        // The builder comes from the original request, so its URL, body and existing headers go
        // through unchanged with the five extra headers.
        return chain.proceed(builder.build())
    }
}
