package com.evtetec.cuento.injection.networking.data

/**
 * Typical query parameters sent with every network request.
 *
 * @property brandName the brand name for the current app.
 * @property appName the name of the current app.
 * @property paywallVersion the version of the paywall used by the current user.
 * @property platform the platform to request metadata for.
 * @property locale the locale to request metadata for.
 */
data class StandardQueryParameters(
    val brandName: Pair<String, String>? = null,
    val appName: Pair<String, String>? = null,
    val paywallVersion: Pair<String, String>? = null,
    val platform: Pair<String, String> = "platform" to "android",
    val locale: Pair<String, String> = "locale" to "en"
)
