/*
 * OkHttp interceptor that rebuilds each request with a fixed User-Agent. The value is computed
 * once in the companion object from the app version, build number, Android release, manufacturer
 * and model, each filtered through safeValue.
 */
package com.evtetec.id.android.services

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

internal class UserAgentInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgentRequest = chain.request()
            .newBuilder()
            .header("User-Agent", USER_AGENT)
            .build()
        return chain.proceed(userAgentRequest)
    }

    companion object {
        val USER_AGENT = "OneID/" + safeValue("4.11.1") +
                " (Build 232792215" +
                "; Android " + safeValue(Build.VERSION.RELEASE) +
                "; " + safeValue(Build.MANUFACTURER) +
                " " + safeValue(Build.MODEL) +
                ")"

        // Keeps only tab and printable ASCII characters so the value is safe in a header.
        private fun safeValue(value: String): String {
            var i = 0
            val length = value.length
            val builder = StringBuilder()

            while (i < length) {
                val cp = value[i].toInt()
                // Example: newline 0x0A is dropped, tab is kept, and é 0xE9 is dropped because it
                // is at least 0x7F.
                if ((cp < 0x20 && value[i] != '\t') || cp >= 0x7f) {
                    // Don't include unsafe chars.
                } else {
                    builder.append(value[i])
                }
                i++
            }

            return builder.toString()
        }
    }
}
