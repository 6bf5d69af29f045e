/*
 * Names ad kinds (linear, non-linear and VPAID), each with a string value.
 */
package com.evtetec.media.player.ads

enum class AdType2(val value: String) {
    LINEAR_AD("LinearAd"),
    NON_LINEAR_AD("NonLinearAd"),
    VPAID_AD("VpaidAd"),
    UNKNOWN("Unknown Type")
}
