/*
 * Takes the second dot-separated segment of a token, Base64-decodes it as UTF-8 JSON and parses it
 * into a payload. Failures are reported through callbacks instead of being thrown.
 */
package com.evtetec.entitlement.dtci

import android.util.Base64
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException

class JsonTokenDecoder(private val jsonAdapter: JsonAdapter<DtciTokenPayload>): TokenDecoder {
    override fun decode2(
        encryptedToken: String,
        onDecodeException: (Exception) -> Unit,
        onJsonException: (Exception) -> Unit
    ): DtciTokenPayload? {
        val tokenParts = encryptedToken.trim().split('.')
        // A token with no dot, such as "abc", returns null without calling either callback.
        if (tokenParts.size < 2) return null
        val payload = tokenParts[1]
        var result: DtciTokenPayload? = null
        // Only these three exception types are caught. Each one leaves result null after its
        // callback runs.
        try {
            val decodedString = String(Base64.decode(payload, Base64.DEFAULT), Charsets.UTF_8)
            result = jsonAdapter.fromJson(decodedString)
        } catch (e: IllegalArgumentException) {
            // Base64 decoding error
            onDecodeException(e)
        } catch (dataException: JsonDataException) {
            // Moshi parsing error
            onJsonException(dataException)
        } catch (encodingException: JsonEncodingException) {
            // Malformed JSON
            onJsonException(encodingException)
        }
        return result
    }
}
