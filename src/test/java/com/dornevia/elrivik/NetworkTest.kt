package com.dornevia.elrivik

import app.net.SslManager
import com.dornevia.elrivik.data.model.bean.ApiResponse
import com.dornevia.elrivik.data.model.enums.ErrorCodeMapping
import com.dornevia.elrivik.network.ApiService
import com.dornevia.elrivik.network.NetworkApi
import com.dornevia.mvvm.base.viewmodel.BaseViewModel
import com.dornevia.mvvm.ext.request
import com.dornevia.mvvm.network.AppException
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.ByteString.Companion.encodeUtf8
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import stubs.server.StandInServer
import java.nio.file.Paths
import java.util.concurrent.CopyOnWriteArrayList
import javax.net.ssl.SSLHandshakeException

class NetworkTest : HostTest() {

    companion object {
        /** A stand-in that expects another partner key and presents a certificate other than the pinned one. */
        val stranger: StandInServer by lazy {
            StandInServer.start(Paths.get("stubs/server/data.json"), "example-partner", "another-partner-key",
                0, 0, Paths.get("stubs/server/other.p12"))
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test starts with an empty list. The list
     * is copy-on-write because the interceptor adds to it from OkHttp's call threads while the
     * test reads it. Entries keep request order, so sent[1] is a test's second call.
     */
    private val sent = CopyOnWriteArrayList<Request>()

    /** ApiService over NetworkApi's client and Retrofit setup, seeing each request as it leaves. */
    private fun api(baseUrl: String, ssl: SslManager? = null): ApiService {
        val network = NetworkApi()
        val client = network.setHttpClientBuilder(OkHttpClient.Builder()
            .addNetworkInterceptor { sent += it.request(); it.proceed(it.request()) })
        // Without an SslManager the client keeps the platform's default socket factory and trust.
        ssl?.let { client.sslSocketFactory(it.sslSocketFactory, it.trustManager) }
        return network.setRetrofitBuilder(Retrofit.Builder().baseUrl(baseUrl).client(client.build())).build()
            .create(ApiService::class.java)
    }

    @Test
    fun signedCallsCarryTheDeviceParamsAndTheirCookieOutlivesTheClient() = runBlocking {
        val api = api(server.url())
        assertEquals("00000", api.getCommodityDetail(mapOf("commodityId" to "c1001")).code)
        assertEquals("00000", api.getAdSetting().code)
        val device = ELRIVIK.instance.sdkVersion.encodeUtf8().md5().hex()
        for (r in sent) {
            assertEquals(listOf(device, "MD5", "OAID"), listOf("device", "deviceEncrypt", "deviceType").map { r.url.queryParameter(it) })
            // The sign header must be forty lowercase hex digits, that is, a 160-bit value written
            // in hex.
            assertTrue(r.headers.toString(), r.header("sign")!!.matches(Regex("[0-9a-f]{40}")))
            assertEquals("1", r.header("client-type"))
            assertTrue(listOf("token", "unique-id", "client-code").all { r.header(it) != null })
        }
        // sent[1] is the getAdSetting call, made after the first response could set a cookie, and
        // it must send a sid cookie.
        val cookie = sent[1].header("Cookie")
        assertTrue("$cookie", cookie!!.startsWith("sid="))
        // This second client comes from a fresh NetworkApi, so seeing the same cookie in sent[2]
        // shows the cookie is kept outside one client's memory.
        api(server.url()).getAdSetting()
        assertEquals(cookie, sent[2].header("Cookie"))
    }

    @Test
    fun aWrongKeyComesBackThroughRequestAsTheSignatureError() {
        var error: AppException? = null
        // The success branch also sets error, with code 0, so error is non-null whichever branch
        // runs, and a call that is wrongly accepted fails the code check below.
        BaseViewModel().request({ NetworkApi.INSTANCE.getApi(ApiService::class.java, stranger.url()).getAdSetting() },
            { error = AppException(0, "accepted") }, { error = it })
        settle { error != null }
        assertEquals(ErrorCodeMapping.SIGNATURE_ERROR.code, error?.errCode)
    }

    @Test
    fun aBodyWithTrailingDataFails() {
        val retrofit = NetworkApi().setRetrofitBuilder(Retrofit.Builder().baseUrl(server.url())).build()
        val converter = retrofit.responseBodyConverter<Any>(ApiResponse::class.java, arrayOf())
        val body = """{"code":"00000","message":"","traceId":"t","success":true,"data":null}"""
        converter.convert(body.toResponseBody())
        // Appending ] after a complete body must make the converter fail rather than ignore what
        // follows the top-level JSON value.
        assertThrows(Exception::class.java) { converter.convert("$body]".toResponseBody()) }
    }

    /**
     * Over TLS 1.3, with no platform CA that knows either stand-in, the pinned certificate alone
     * decides; a platform that trusts the other certificate does not lift the pin.
     */
    @Test
    fun pinningModeTakesThePinnedCertificateAndRefusesAnother() = runBlocking {
        val store = System.setProperty("javax.net.ssl.trustStore", "NONE")
        try {
            val pinning = SslManager(RuntimeEnvironment.getApplication(), 1)
            assertEquals("00000", api("https://sdk-test.example/api/", pinning).getAdSetting().code)
            for (platform in listOf("NONE", "stubs/server/other.p12")) {
                System.setProperty("javax.net.ssl.trustStore", platform)
                assertThrows(platform, SSLHandshakeException::class.java) {
                    // The inner runBlocking is needed because assertThrows takes a plain lambda,
                    // in which the suspend call cannot run.
                    runBlocking { api("https://sdk-test.example:${stranger.httpsPort()}/api/", pinning).getAdSetting() }
                }
            }
        } finally {
            System.setProperty("javax.net.ssl.trustStore", store)
        }
        // Makes the block's value Unit, so the test method returns void as JUnit requires.
        Unit
    }
}
