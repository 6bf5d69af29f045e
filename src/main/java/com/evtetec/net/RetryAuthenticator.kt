/*
 * OkHttp authenticator that answers a challenge by resending the request with the
 * authenticatorToken header, or returns null to stop.
 */
package com.evtetec.net

import com.evtetec.networking.countPriorResponses
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class RetryAuthenticator(private val retries: Int, private val tokenProvider: NetworkTokenProvider) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // This gives up only when the count exceeds retries. With retries 2, counts 0 through 2
        // still retry.
        if (retries < response.countPriorResponses()) return null
        return tokenProvider.authenticatorToken(response.request.url.toString())
            ?.let { response.request.newBuilder().removeHeader(it.key).addHeader(it.key, it.value).build() }
    }
}
