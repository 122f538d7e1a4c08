/*
 * Decides whether a TLS server is trusted by comparing the leaf certificate of its chain with one
 * X.509 certificate bundled as a raw resource, and the public key, subject name and issuer name
 * must all match exactly. SslManager builds one of these for any non-zero mode and installs it in
 * an SSLContext, so every handshake made through that context's socket factory passes through
 * checkServerTrusted. The platform trust managers run first, yet only the comparison with the
 * bundled certificate settles the outcome.
 */
package app.net

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.dornevia.elrivik.R
import java.math.BigInteger
import java.security.KeyStore
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * 证书锁定TrustManager
 */
class CertificatePinningTrustManager(
    private val sslManager: SslManager,
    private val context: Context,
    private val mode: Int
) :
    X509TrustManager {

    @Throws(CertificateException::class)
    override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {

    }

    @Throws(CertificateException::class)
    override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
        // chain[0] is read below, so a null or empty chain is refused at once.
        if (chain == null || chain.isEmpty()) {
            throw CertificateException("checkServerTrusted: X509Certificate array is null")
        }
        if (!authType.isNullOrEmpty()) {
            try {
                // Every platform trust manager is asked first. A chain that one of them refuses
                // (a self-signed server) still goes on to the pinned-certificate comparison below,
                // and so does every chain they accept.
                val tmf = TrustManagerFactory.getInstance("X509")
                // A null KeyStore makes the factory use the system's default trusted CA
                // certificates.
                tmf.init(null as KeyStore?)
                for (trustManager in tmf.trustManagers) {
                    (trustManager as X509TrustManager).checkServerTrusted(chain, authType)
                }
            } catch (e: Exception) {
                // Refused by the platform: the pinned certificate alone decides.
            }
            // Only the leaf, chain[0], is pinned; intermediate and root certificates are never
            // compared.
            val serverPubKey = chain[0].publicKey
            // The encoded key bytes are read as a positive number and written as lowercase hex
            // without padding, so bytes 0x0A 0x1F give "a1f". The bundled key goes through the
            // same conversion, so equal encodings give equal strings.
            val serverPubKeyStr: String =
                BigInteger(1, serverPubKey.encoded).toString(16)
            // Pin CertificatePinning
            val certificatePinningPubKeyStr: String
            val certificatePinningSubjectDN: String
            val certificatePinningIssuerDN: String
            // The three pinned values are assigned only inside this try; because the catch always
            // rethrows, they are definitely set when the comparisons run.
            try {
                // A resource that cannot be opened yields a null stream, which fails the parse below
                val cerInputStream = try {
                    // The pinned certificate is read from the raw resource on every handshake.
                    context.resources.openRawResource(
                            R.raw.kbl_sdk_mock_api_key
                    )
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    null
                }
                val certificatePinning = cerInputStream.use {
                    CertificateFactory.getInstance("X.509")
                        .generateCertificate(it) as X509Certificate
                }
                certificatePinningPubKeyStr =
                    BigInteger(1, certificatePinning.publicKey.encoded).toString(16)
                certificatePinningSubjectDN = certificatePinning.subjectDN.name
                certificatePinningIssuerDN = certificatePinning.issuerDN.name
            } catch (ex: Exception) {
                ex.printStackTrace()
                // Any failure to open or parse the bundled certificate becomes a
                // CertificateException, which fails the handshake.
                throw CertificateException(ex)
            }
            val serverSubjectDN = chain[0].subjectDN.name
            val serverIssuerDN = chain[0].issuerDN.name
            // Checks run in the order key, subject, issuer; the first mismatch logs and throws
            // with a message naming that field, and only a full match returns normally.
            if (certificatePinningPubKeyStr == serverPubKeyStr) {
                if (certificatePinningSubjectDN == serverSubjectDN) {
                    if (certificatePinningIssuerDN == serverIssuerDN) {
                        return
                    }
                    LogUtils.d("server's IssuerDN is not equals to client's IssuerDN")
                    throw CertificateException("server's IssuerDN is not equals to client's IssuerDN")
                }
                LogUtils.d("server's SubjectDN is not equals to client's SubjectDN")
                throw CertificateException("server's SubjectDN is not equals to client's SubjectDN")
            }
            LogUtils.d("Server's PublicKey is not equals to client's PublicKey")
            throw CertificateException("server's PublicKey is not equals to client's PublicKey")
        } else {
            throw CertificateException("checkServerTrusted: AuthType is null or empty")
        }
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }

}
