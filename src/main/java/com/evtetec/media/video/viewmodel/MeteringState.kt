/*
 * Content is either unmetered or metered, and metering is either disabled or tracks a remaining
 * count plus a flag for whether to meter.
 */
package com.evtetec.media.video.viewmodel

sealed class MeteringState {
    object Unmetered : MeteringState()
    sealed class Metered : MeteringState() {
        object Disabled : Metered()

        data class ContentMetering(
            val remaining: Int,
            val shouldMeter: Boolean
        ) : Metered()
    }
}
