/*
 * Cast control state: enabled, actively casting, and a display name taken from the session id.
 */
package com.evtetec.media.ui.feature.chromecast

data class CastViewState(
    val isEnabled: Boolean = true,
    val isCasting: Boolean = false,
    val displayName: String = ""
)
