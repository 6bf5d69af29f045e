/*
 * Holds the data for one ad as an immutable value whose 21 properties all have defaults, so any
 * subset can be given. Equality, hashing and text output are written by hand rather than
 * generated. Each of the three reads all 21 properties, so a new property must be added to each of
 * them. Otherwise ads that differ only in that property would compare equal and hash alike.
 */
package com.evtetec.media.player.ads

/**
 * Represents a single ad within an [AdGroup].
 */
data class Ad2(
        val id: String? = null,
        val creativeId: String? = null,
        val type: AdType2? = null,
        val assetInfo: AssetInfo? = null,
        val start: Int = 0,
        val stop: Int = 0,
        val duration: Int = 0,
        val dimensions: AdDimensions? = null,
        val beaconTrackers: List<BeaconTracker>? = null,
        val error: AdsHolder? = null,
        val deliveryType: String? = null,
        val system: String? = null,
        val position: String? = null,
        val isAdSlateType: Boolean = false,
        val firstAdSystem: String? = null,
        val firstAdId: String? = null,
        val firstCreativeId: String? = null,
        val stitcherName: String? = null,
        val mediaFileApiFramework: String? = null,
        val streamUrl: String? = null,
        val creativeUrl: String? = null
) {

    /**
     * True only when an asset is present and reports itself as JavaScript, so a non-null asset
     * that is not JavaScript still yields false.
     */
    fun hasAssetInfo(): Boolean = assetInfo != null && assetInfo.isJavascript()

    /**
     * Two ads are equal only when every one of the 21 properties matches, checked in declaration
     * order and stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        // The same instance is equal to itself without comparing any fields.
        if (this === other) return true
        if (other !is Ad2) return false

        if (id != other.id) return false
        if (creativeId != other.creativeId) return false
        if (type != other.type) return false
        if (assetInfo != other.assetInfo) return false
        if (start != other.start) return false
        if (stop != other.stop) return false
        if (duration != other.duration) return false
        if (dimensions != other.dimensions) return false
        // List equality compares elements in order, so the same trackers in a different order make
        // the ads unequal.
        if (beaconTrackers != other.beaconTrackers) return false
        if (error != other.error) return false
        if (deliveryType != other.deliveryType) return false
        if (system != other.system) return false
        if (position != other.position) return false
        if (isAdSlateType != other.isAdSlateType) return false
        if (firstAdSystem != other.firstAdSystem) return false
        if (firstAdId != other.firstAdId) return false
        if (firstCreativeId != other.firstCreativeId) return false
        if (stitcherName != other.stitcherName) return false
        if (mediaFileApiFramework != other.mediaFileApiFramework) return false
        if (streamUrl != other.streamUrl) return false
        if (creativeUrl != other.creativeUrl) return false

        return true
    }

    /**
     * Combines the same 21 properties that equals compares, so equal ads always hash alike. Each
     * step multiplies by 31 and adds the next hash, null counting as zero, and Int overflow wraps
     * silently.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (creativeId?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + (assetInfo?.hashCode() ?: 0)
        result = 31 * result + start
        result = 31 * result + stop
        result = 31 * result + duration
        result = 31 * result + (dimensions?.hashCode() ?: 0)
        result = 31 * result + (beaconTrackers?.hashCode() ?: 0)
        result = 31 * result + (error?.hashCode() ?: 0)
        result = 31 * result + (deliveryType?.hashCode() ?: 0)
        result = 31 * result + (system?.hashCode() ?: 0)
        result = 31 * result + (position?.hashCode() ?: 0)
        // For a default Ad2() every other step adds zero, so the result is false's hash multiplied
        // by 31 seven times.
        result = 31 * result + isAdSlateType.hashCode()
        result = 31 * result + (firstAdSystem?.hashCode() ?: 0)
        result = 31 * result + (firstAdId?.hashCode() ?: 0)
        result = 31 * result + (firstCreativeId?.hashCode() ?: 0)
        result = 31 * result + (stitcherName?.hashCode() ?: 0)
        result = 31 * result + (mediaFileApiFramework?.hashCode() ?: 0)
        result = 31 * result + (streamUrl?.hashCode() ?: 0)
        result = 31 * result + (creativeUrl?.hashCode() ?: 0)
        return result
    }

    /**
     * The text begins with Ad rather than the class name and lists every property, including both
     * URLs.
     */
    override fun toString(): String {
        return "Ad(id=$id, creativeId=$creativeId, type=$type, assetInfo=$assetInfo, start=$start, " +
                "stop=$stop, duration=$duration, dimensions=$dimensions, beaconTrackers=$beaconTrackers, " +
                "error=$error, deliveryType=$deliveryType, system=$system, position=$position, " +
                "isAdSlateType=$isAdSlateType, firstAdSystem=$firstAdSystem, firstAdId=$firstAdId, " +
                "firstCreativeId=$firstCreativeId, stitcherName=$stitcherName, mediaFileApiFramework=$mediaFileApiFramework, " +
                "streamUrl=$streamUrl, creativeUrl=$creativeUrl)"
    }


}
