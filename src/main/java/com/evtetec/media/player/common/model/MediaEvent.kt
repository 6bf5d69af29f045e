/*
 * Models the events a media player reports as one sealed hierarchy. Each event carries a string
 * identifier. TimedMetadata and AdBreak also carry start and end times through TimedEvent, while
 * Content, AssetInfo and Empty do not. Every data subclass returns its own id as identifier, so id
 * and identifier agree for them.
 */
package com.evtetec.media.player.common.model

sealed class MediaEvent {

    abstract val identifier: String

    /**
     * By default id comes from identifier; the data subclasses override both, with identifier
     * reading back id.
     */
    open val id: String
        get() = identifier

    data class TimedMetadata(
        override val id: String,
        override val startTime: Long,
        override val endTime: Long,
        val duration: Double?,
        val adId: String?,
        val adUnit: String?,
        val api: String?,
        val creative: String?,
        val creativeId: String?,
        val customerEvents: Map<String, List<String>>?,
        val events: Map<String, List<String>>?
    ) : TimedEvent() {
        override val identifier: String
            get() = id
    }

    data class AdBreak(
        override val id: String,
        override val startTime: Long,
        override val endTime: Long,
        val duration: Double?,
        val index: Int?,
        val offset: Double?,
        val slate: Int?,
        val breakDuration: Double?,
        val breakDurationReq: Double?,
        val breakIndex: Int?,
        val dataNotReady: Int?,
        val count: Int?,
        val type: String?,
        val startDate: String?
    ) : TimedEvent() {
        override val identifier: String
            get() = id
    }

    data class Content(override val id: String) : MediaEvent() {
        override val identifier: String
            get() = id
    }

    data class AssetInfo(
        override val id: String,
        val ray: String? = null,
        val sliceIndex: Int = -1,
        var payload: AssetInfoPayload? = null
    ) : MediaEvent() {
        override val identifier: String
            get() = id
    }

    /**
     * A placeholder event with no content; the ad managers filter it out.
     */
    object Empty : MediaEvent() {
        /**
         * Empty does not override id, so id falls back to this same identifier.
         */
        override val identifier: String
            get() = ""
    }

    /**
     * Base for events bound to a time span; the ad subclasses supply both times as Long values.
     */
    abstract class TimedEvent : MediaEvent() {
        /**
         * The start time
         */
        abstract val startTime: Long

        /**
         * The end time
         */
        abstract val endTime: Long
    }
}
