/*
 * An X509TrustManager whose client and server checks return without inspecting the chain, so every
 * certificate chain passes, and which reports an empty list of accepted issuers.
 */
package com.evtetec.id.android.services

import android.annotation.SuppressLint
import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

internal class TrustAllCertsManager: X509TrustManager {
    @SuppressLint("TrustAllX509TrustManager")
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) = Unit
    @SuppressLint("TrustAllX509TrustManager")
    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) = Unit
    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
