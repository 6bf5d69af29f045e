/*
 * Reasons playback can start, each paired with a lowercase, space-separated type string.
 */
package com.evtetec.media.common.analytics

enum class PlaybackStartReason(val type: String) {
    MANUAL("manual"),
    AUTOSTART("autostart"),
    ENDCARD_CONTINUOUS("endcard continuous"),
    LIVE_SHOW_BOUNDARY("live show boundary"),
    MANUAL_ENDCARD("manual endcard"),
    ERROR_RESTART("error restart")
}
