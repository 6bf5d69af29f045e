/*
 * Holds one vendor's tracking URL lists for start, quartiles, midpoint and completion, plus click
 * beacons. Every field is private, so outside code can only compare, hash or print an instance.
 * Equality checks each field in turn and returns false at the first mismatch.
 */
package com.evtetec.media.player.ads

class BeaconTracker(
    private val vendor: String? = null,
    private val startBeacons: List<String>? = null,
    private val firstQuartileBeacons: List<String>? = null,
    private val midPointBeacons: List<String>? = null,
    private val thirdQuartileBeacons: List<String>? = null,
    private val completionBeacons: List<String>? = null,
    private val clickBeacons: List<ClickBeacon>? = null
) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is BeaconTracker -> return false
            else -> {
                val other1 = other as BeaconTracker
                when {
                    vendor != other1.vendor -> return false
                    // List equality goes element by element in order, so the same URLs in a
                    // different order count as different, and a null list differs from an empty
                    // one.
                    startBeacons != other1.startBeacons -> return false
                    firstQuartileBeacons != other1.firstQuartileBeacons -> return false
                    midPointBeacons != other1.midPointBeacons -> return false
                    thirdQuartileBeacons != other1.thirdQuartileBeacons -> return false
                    completionBeacons != other1.completionBeacons -> return false
                    // Click beacon entries are compared through ClickBeacon.equals, which checks
                    // type and value.
                    clickBeacons != other1.clickBeacons -> return false
                }
            }
        }

        return true
    }

    override fun hashCode(): Int {
        // Combines the field hashes by multiplying by 31 and adding, with null counted as 0, so
        // objects that are equal under equals always hash the same.
        var result: Int = vendor?.hashCode() ?: 0
        result = result * 31 + (startBeacons?.hashCode() ?: 0)
        result = result * 31 + (firstQuartileBeacons?.hashCode() ?: 0)
        result = result * 31 + (midPointBeacons?.hashCode() ?: 0)
        result = result * 31 + (thirdQuartileBeacons?.hashCode() ?: 0)
        result = result * 31 + (completionBeacons?.hashCode() ?: 0)
        result = result * 31 + (clickBeacons?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BeaconTracker(vendor=$vendor, startBeacons=$startBeacons, firstQuartileBeacons=$firstQuartileBeacons, midPointBeacons=$midPointBeacons, thirdQuartileBeacons=$thirdQuartileBeacons, completionBeacons=$completionBeacons, clickBeacons=$clickBeacons)"
    }
}
