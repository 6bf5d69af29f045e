/*
 * Adapts a TokenDecoder to the TokenDecryptor interface, returning only the subscription id of the
 * decoded token.
 */
package com.evtetec.abcnews.application.injection.service

import com.evtetec.entitlement.dtci.TokenDecoder
import com.evtetec.identity.dtci.TokenDecryptor
import com.evtetec.log.LogRegistry

internal class DtciTokenDecoder(private val tokenParser: TokenDecoder) : TokenDecryptor {
    override fun decryptToken(encryptedToken: String): String? {
        // Decode and JSON errors are logged to the debug sink under separate messages, and a null
        // result from decode2 yields null.
        return tokenParser.decode2(
            encryptedToken = encryptedToken,
            onDecodeException = {
                LogRegistry.debugSink.logThrowableWithMessage(it, "Error while decoding token")
            },
            onJsonException = {
                LogRegistry.debugSink.logThrowableWithMessage(it, "Json entitlement error")
            }
        )?.subscriptionId
    }
}
