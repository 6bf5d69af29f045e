/*
 * Holds the settings for the One ID SDK; only environment and clientId are required, while the
 * rest default to no CSS URL, en-US, no context or source, and dark mode not forced.
 */
package com.evtetec.identity.oneid

import com.evtetec.identity.core.Environment
import java.net.URL

data class OneIdConfig(
    val environment: Environment,
    val clientId: String,
    val cssUrl: URL? = null,
    val language: String = "en-US",
    val oneIdContext: String? = null,
    val oneIdSource: String? = null,
    val forceDarkMode: Boolean = false
) {
    /**
     * Lists every field, but under the name Config rather than OneIdConfig.
     */
    override fun toString(): String =
        "Config(" +
            "environment=$environment, " +
            "clientId=$clientId, " +
            "cssUrl=$cssUrl, " +
            "language=$language, " +
            "oneIdContext=$oneIdContext, " +
            "oneIdSource=$oneIdSource, " +
            "forceDarkMode=$forceDarkMode" +
            ")"
}
