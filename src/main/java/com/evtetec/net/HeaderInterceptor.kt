/*
 * OkHttp interceptor that adds fixed headers and query parameters, kept in three mutable maps, to
 * each request. Values in queryParameters are escaped by OkHttp, while encodedQueryParameters are
 * added as already encoded. Headers are appended, so an existing header with the same name stays.
 * The maps are read on every intercept call, so entries added later apply to later requests.
 */
package com.evtetec.net

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(
    private val headers: MutableMap<String, String> = mutableMapOf(),
    val queryParameters: MutableMap<String, String> = mutableMapOf(),
    private val encodedQueryParameters: MutableMap<String, String> = mutableMapOf()
) : Interceptor {

    private fun addHeaders(requestBuilder: Request.Builder) {
        for (header in headers) {
            requestBuilder.addHeader(header.key, header.value)
        }
    }

    /*
        Helper to apply query parameters while avoiding rebuilding the URL
        when no params have been added.
     */
    private fun applyQueryParameters(chain: Interceptor.Chain, requestBuilder: Request.Builder) {
        if (queryParameters.isNotEmpty() || encodedQueryParameters.isNotEmpty()) {
            val urlBuilder = chain.request().url.newBuilder()
            for (parameter in queryParameters) {
                urlBuilder.addQueryParameter(parameter.key, parameter.value)
            }
            for (encodedParameter in encodedQueryParameters) {
                urlBuilder.addEncodedQueryParameter(encodedParameter.key, encodedParameter.value)
            }
            requestBuilder.url(urlBuilder.build())
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request =
            if (queryParameters.isEmpty() && encodedQueryParameters.isEmpty() && headers.isEmpty()) {
                chain.request()
            } else {
                val newRequestBuilder = chain.request().newBuilder()
                applyQueryParameters(chain, newRequestBuilder)
                addHeaders(newRequestBuilder)
                newRequestBuilder.build()
            }

        return chain.proceed(request)
    }

}
