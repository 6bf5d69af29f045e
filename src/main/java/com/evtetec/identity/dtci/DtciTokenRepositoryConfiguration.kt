/*
 * Holds settings for a token repository: a device ID, a logout restore flag, two Boolean-returning
 * callbacks, a TokenDecryptor and a TokenDecoder.
 */
package com.evtetec.identity.dtci

import com.evtetec.entitlement.dtci.TokenDecoder

data class DtciTokenRepositoryConfiguration(
    val deviceId: String,
    val restorePurchasesOnLogout: Boolean,

    val allowAnonymousRegistration: () -> Boolean,
    val automaticRestoreWithLocalPurchase: () -> Boolean,

    val deviceAuthenticationIdProvider: TokenDecryptor,
    val tokenParser: TokenDecoder
)
