package com.evtetec.media.playbacksession.advertisingInfo

/**
 * Ad environment sent along with the advertising info for server side targeting.
 * @suppress
 */
enum class AdEnvironment(val value: String) {
    /**
     * Each value is the string sent to the server, not the enum name, so STANDARD goes out as
     * "default".
     */
    STANDARD("default"),
    PROD("prod"),
    DEV("dev")
}
