/*
 * Builds an SSL socket factory and a matching X509 trust manager from the same trust store. That
 * store holds only certificates read from one asset, and client keys are added when a key store is
 * given. sslParams is null until init runs, and each call to init replaces it. Callers take the
 * factory and the trust manager together from sslParams.
 */
package com.quanorio.owner.net

import android.content.Context
import java.io.InputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSession
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

/**
 * TLS setup that trusts a certificate shipped in assets (e.g. a debugging proxy's), optionally
 * with a client key store. Used by RetrofitUtil.setCharlesUtil.
 */
class HttpsUtils {

    class SSLParams {
        var sSLSocketFactory: SSLSocketFactory? = null
        var trustManager: X509TrustManager? = null
    }

    var sslParams: SSLParams? = null
        private set

    /**
     * certAssetName: X.509 file in assets to trust; clientKeyStore/password: optional BKS client
     * key store; protocol defaults to TLS; certCount: how many certificates the file holds at most.
     */
    fun init(context: Context, clientKeyStore: InputStream?, certAssetName: String, password: String?,
             protocol: String?, certCount: Int) {
        // Loading with a null stream creates an empty store, so only the asset's certificates are
        // trusted and the system ones are not.
        val trustStore = KeyStore.getInstance(KeyStore.getDefaultType())
        trustStore.load(null, null)
        context.assets.open(certAssetName).use { input ->
            CertificateFactory.getInstance("X.509").generateCertificates(input).take(certCount)
                .forEachIndexed { i, cert -> trustStore.setCertificateEntry("cert$i", cert) }
        }
        val tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        tmf.init(trustStore)
        // first() throws NoSuchElementException if the factory yields no X509 trust manager.
        val trustManager = tmf.trustManagers.filterIsInstance<X509TrustManager>().first()
        // With no client key store this is null, and SSLContext.init then falls back to the
        // default key managers. When a store is given, use closes the caller's stream once it has
        // been read.
        val keyManagers = clientKeyStore?.use {
            val keyStore = KeyStore.getInstance("BKS")
            // The same password opens the store and unlocks its keys. A null password passes null
            // to both.
            keyStore.load(it, password?.toCharArray())
            val kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            kmf.init(keyStore, password?.toCharArray())
            kmf.keyManagers
        }
        // A null protocol falls back to "TLS".
        val sslContext = SSLContext.getInstance(protocol ?: "TLS")
        sslContext.init(keyManagers, arrayOf(trustManager), null)
        sslParams = SSLParams().apply {
            sSLSocketFactory = sslContext.socketFactory
            this.trustManager = trustManager
        }
    }

    /** Accepts every host name: for debugging through a proxy only. */
    inner class UnSafeHostnameVerifier : HostnameVerifier {
        override fun verify(hostname: String?, session: SSLSession?): Boolean = true
    }
}
