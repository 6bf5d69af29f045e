/*
 * Adds the provider's token for each request URL as a header, first removing any header with that
 * key; when requestToken returns null, the request goes out unchanged.
 */
package com.evtetec.net

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenInterceptor(private val tokenProvider: NetworkTokenProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        var request: Request = chain.request()

        tokenProvider
            .requestToken(request.url.toString())
            ?.let { request = (request.newBuilder().removeHeader(it.key).addHeader(it.key, it.value).build()) }

        return chain.proceed(request)
    }
}
