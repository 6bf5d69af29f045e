/*
 * Decodes a token string to a payload or null; both error callbacks default to no-ops.
 */
package com.evtetec.entitlement.dtci

interface TokenDecoder {
    fun decode2(encryptedToken: String,
               onDecodeException: (Exception) -> Unit = {},
               onJsonException: (Exception) -> Unit = {}): DtciTokenPayload?
}
