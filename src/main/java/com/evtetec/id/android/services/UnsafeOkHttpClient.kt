/*
 * Offers an OkHttpClient builder factory that never returns: it throws a RuntimeException whose
 * cause is another RuntimeException carrying the non-debug message.
 */
package com.evtetec.id.android.services

import okhttp3.OkHttpClient

internal class UnsafeOkHttpClient {
    companion object {
        // Not available in this build; always fails.
        fun getUnsafeOkHttpClient(): OkHttpClient.Builder {
            try {
                throw RuntimeException("This HTTP client cannot be used in non-debug builds.")
            } catch (e: Exception) {
                throw RuntimeException(e)
            }
        }
    }
}
