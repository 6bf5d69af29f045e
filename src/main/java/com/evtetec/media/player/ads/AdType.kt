package com.evtetec.media.player.ads

/**
 * Sealed type that describes how ads are delivered for a piece of content; [toString] returns the type's name.
 */
sealed class AdType(private val name: String) {
    /**
     * Empty companion so extensions can be declared on AdType.Companion.
     */
    companion object;

    /**
     * For example, NoneType prints as NONE.
     */
    override fun toString(): String = name

    object AssetInfoType : AdType("ASSETINFO")

    object NoneType : AdType("NONE")

    object DynamicManifestMarkersType : AdType("DYNAMICMANIFESTMARKERS")

    object EspnHeartbeatsType : AdType("ESPNHEARTBEATS")

    object ImaType : AdType("IMA")

    object PreplayType : AdType("PREPLAY")
}
