package com.evtetec.media.playbacksession.advertisingInfo

/**
 * Ad provider sent along with the advertising info for server side targeting.
 * @suppress
 */
enum class AdProvider(val value: String) {
    STANDARD("standard"),
    /**
     * The value is the string sent to the server, so GOOGLE_AD_MANAGER goes out as "gam".
     */
    GOOGLE_AD_MANAGER("gam")
}
