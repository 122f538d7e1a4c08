/*
 * Checks server certificate chains by handing them to the platform's default X509 trust manager,
 * which is looked up anew on every check.
 */
package app.net;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.jetbrains.annotations.Nullable;

public final class TrustAllManager implements X509TrustManager {
    @Override
    public void checkClientTrusted(@Nullable X509Certificate[] chain, @Nullable String authType)
            throws CertificateException {
    }

    @Override
    public void checkServerTrusted(@Nullable X509Certificate[] chain, @Nullable String authType)
            throws CertificateException {
        // Validate the server chain against the platform's trusted CAs
        systemTrustManager().checkServerTrusted(chain, authType);
    }

    @Override
    @Nullable
    public X509Certificate[] getAcceptedIssuers() {
        return new X509Certificate[0];
    }

    /**
     * Builds a default-algorithm TrustManagerFactory; init with a null KeyStore loads the
     * platform's default trust store, and the first X509TrustManager found is returned.
     */
    private static X509TrustManager systemTrustManager() throws CertificateException {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Wrapping setup failures as CertificateException lets checkServerTrusted report them
            // through its declared exception type.
            throw new CertificateException(e);
        }
        // Reached only when the factory yields no X509TrustManager, and this also rejects the
        // chain being checked.
        throw new CertificateException("No system X509TrustManager");
    }
}
