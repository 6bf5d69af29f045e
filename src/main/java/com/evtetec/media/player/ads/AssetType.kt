package com.evtetec.media.player.ads

enum class AssetType(val value: String) {
    VIDEO("video"),
    LOGO("logo"),
    PAUSE("pause"),
    BANNER("banner"),
    UNKNOWN("Unknown Asset");

    /**
     * Empty; exists so extension functions can be declared on AssetType.Companion.
     */
    companion object
}
