/*
 * Produces a matching X509TrustManager and SSLSocketFactory for an HTTP client: mode 0 uses the
 * platform's default trust store, and any other mode uses CertificatePinningTrustManager.
 * configure runs from init, and both branches build the socket factory from the same trust manager
 * instance so the two fields agree.
 */
package app.net

import android.content.Context
import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class SslManager(context: Context, mode: Int = 0) {

    /**
     * Both fields stay uninitialized if configure catches an exception, and reading them then
     * throws UninitializedPropertyAccessException.
     */
    lateinit var trustManager: X509TrustManager
    lateinit var sslSocketFactory: SSLSocketFactory

    init {
        configure(context, mode)
    }

    /**
     * Public, so it can be called again to replace both fields; socket factories already handed
     * out keep the old trust manager.
     */
    fun configure(context: Context, mode: Int) {
        if (mode == 0) {
            try {
                trustManager = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    .apply { init(null as KeyStore?) }
                    .trustManagers
                    .first { it is X509TrustManager } as X509TrustManager
                sslSocketFactory = SSLContext.getInstance("TLS").apply {
                    init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                }.socketFactory
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            try {
                trustManager = CertificatePinningTrustManager(this, context, mode)
                sslSocketFactory = SSLContext.getInstance("TLS").apply {
                    init(null, arrayOf<TrustManager>(trustManager), SecureRandom())
                }.socketFactory
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
