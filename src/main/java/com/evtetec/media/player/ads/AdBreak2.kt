package com.evtetec.media.player.ads

/**
 * Represents a period of time in the playlist or media in which to display advertising
 */
data class AdBreak2(
        val id: String? = null,
        val index: Int = 0,
        val type: String? = null,
        val start: Int = 0,
        val stop: Int = 0,
        val adGroups: List<AdGroup>? = null,
        var wasViewed: Boolean = false,
        val beaconTrackers: List<BeaconTracker>? = null,
        val adRollType: String? = null,
        val deliveryType: String? = null) {
    // Sum of the durations of all ad groups in this break
    val totalDuration: Int = adGroups?.sumBy { adGroup: AdGroup -> adGroup.totalDuration } ?: 0

    /**
     * Prints as AdBreak and leaves out totalDuration, which is fixed at construction. Generated
     * equality covers wasViewed, so setting it changes equals and hashCode.
     */
    override fun toString(): String {
        return "AdBreak(id=$id, index=$index, type=$type, start=$start, stop=$stop, adGroups=$adGroups, " +
                "wasViewed=$wasViewed, beaconTrackers=$beaconTrackers, adRollType=$adRollType, deliveryType=$deliveryType)"
    }
}
