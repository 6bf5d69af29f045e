/*
 * Turns an encrypted token string into its decrypted form, or null when there is none.
 */
package com.evtetec.identity.dtci

interface TokenDecryptor {
    fun decryptToken(encryptedToken: String): String?
}
