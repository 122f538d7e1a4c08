/*
 * Supplies the OkHttp and Retrofit settings that BaseNetworkApi applies when it builds an API. The
 * client gets a disk cache, persisted cookies, four interceptors, SSL settings from SslManager and
 * fixed timeouts, and Retrofit gets a Gson converter. One NetworkApi is shared through the
 * companion's lazy INSTANCE. The cookie jar is created on first use and reused by any later
 * client.
 */
package com.dornevia.elrivik.network

import app.net.DeviceParamInterceptor
import app.net.SignInterceptor
import app.net.SslManager
import app.net.convert.GsonConverterFactory
import com.dornevia.elrivik.ELRIVIK
import com.dornevia.mvvm.base.getAppContext
import com.dornevia.mvvm.network.BaseNetworkApi
import com.dornevia.mvvm.network.interceptor.CacheInterceptor
import com.dornevia.mvvm.network.interceptor.logging.LogInterceptor
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import java.io.File
import java.security.MessageDigest
import java.util.concurrent.TimeUnit
import kotlin.Lazy
import kotlin.LazyThreadSafetyMode
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit

class NetworkApi : BaseNetworkApi() {

    /**
     * Cookies are stored in SharedPreferences through the persistor, so they outlive the process.
     */
    private val cookieJar:Lazy<PersistentCookieJar> = lazy {
        PersistentCookieJar(
            SetCookieCache(),
            SharedPrefsCookiePersistor(getAppContext())
        )
    }

    /**
     * Throws if ELRIVIK has not been initialized, so the SDK must be set up before the first client
     * is built.
     */
    override fun setHttpClientBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder {
        val sdk = ELRIVIK.instance ?: throw NullPointerException()
        val sslManager = SslManager(sdk.context)

        // 10L * 1024 * 1024 gives 10,485,760 bytes of HTTP cache, kept in a subfolder of the app
        // cache directory.
        builder.cache(Cache(File(getAppContext().cacheDir, "cxk_cache"),10L * 1024 * 1024))
        builder.cookieJar(cookieJar.value)
        // A head interceptor from the config replaces the default SignInterceptor. Interceptors
        // run in the order they are added, so the log interceptor sees the request only after the
        // others have changed it.
        builder.addInterceptor(sdk.config?.headInterceptor ?:  SignInterceptor())
        builder.addInterceptor(
            DeviceParamInterceptor(
                md5Hex(sdk.sdkVersion.orEmpty().toByteArray())!!,
                "MD5",
                "OAID"
            )
        )

        builder.addInterceptor(CacheInterceptor())
        builder.addInterceptor(LogInterceptor())
        builder.sslSocketFactory(sslManager.sslSocketFactory, sslManager.trustManager)

        // A connection may take up to 10 seconds to open, and each read or write may stall for up
        // to 5 seconds.
        builder.connectTimeout(10, TimeUnit.SECONDS)
        builder.readTimeout(5, TimeUnit.SECONDS)
        builder.writeTimeout(5, TimeUnit.SECONDS)

        return builder
    }

    override fun setRetrofitBuilder(builder: Retrofit.Builder): Retrofit.Builder {
        //设置全局Json解析配置
        val gson = GsonBuilder()
            .create()
        if (gson == null) throw NullPointerException("gson == null")
        builder.addConverterFactory(
            GsonConverterFactory(gson)
        )
        return builder
    }

    //计算 MD5 并转为小写十六进制字符串，出错时返回 null
    private fun md5Hex(bytes: ByteArray): String? {
        val hexDigits = charArrayOf(
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
        )
        return try {
            val digest = MessageDigest.getInstance("MD5")
            digest.update(bytes)
            val md = digest.digest()
            val chars = CharArray(md.size * 2)
            var k = 0
            for (b in md) {
                // Each byte becomes two hex chars, high nibble first, and "and 0xf" masks off
                // sign-extended bits. Example: byte 0xA7 is -89 and toInt gives 0xFFFFFFA7; ushr 4
                // and 0xf give 0xA ('a'), the low nibble gives '7', so the pair is "a7". A 16-byte
                // MD5 digest becomes 32 chars.
                chars[k++] = hexDigits[(b.toInt() ushr 4) and 0xf]
                chars[k++] = hexDigits[b.toInt() and 0xf]
            }
            String(chars)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        /**
         * SYNCHRONIZED makes concurrent first calls build only one NetworkApi.
         */
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            NetworkApi()
        }
        val INSTANCE get() = instance
    }
}
