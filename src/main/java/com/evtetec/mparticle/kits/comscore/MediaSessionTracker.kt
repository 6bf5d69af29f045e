/*
 * Drives one comScore StreamingAnalytics playback session from a stream of mParticle media events.
 * The constructor opens a playback session with content metadata built from the start event.
 * processEvent then passes each event through the media utils checks and dispatches it by name to
 * the play, pause, ad, seek, buffer, focus, boundary and error handlers. Content metadata is kept
 * in a field so it can be restored after ads and focus changes. processEvent returns true only for
 * "Media Session End", which tells the owner to discard the tracker.
 */
package com.evtetec.mparticle.kits.comscore

import com.comscore.streaming.AdvertisementMetadata
import com.comscore.streaming.ContentMetadata
import com.comscore.streaming.StreamingAnalytics
import com.evtetec.mparticle.kits.media.utils.isFocusEvent
import com.evtetec.mparticle.kits.media.utils.isVideoContent
import com.evtetec.mparticle.kits.media.utils.toNonNullMap
import com.evtetec.mparticle.kits.media.utils.translateAttributes
import com.mparticle.media.events.MediaEvent

/**
 * The analytics instance can be passed in, and it is swapped for a fresh one when a Play event
 * carries replay.
 */
class MediaSessionTracker constructor(
    initialEvent: MediaEvent,
    private var streamingAnalytics: StreamingAnalytics = StreamingAnalytics()
) {
    /**
     * Rebuilt on every Play, and reused as the related content of ads and to resume content after
     * an ad break or on regaining focus.
     */
    private var contentMetadata: ContentMetadata
    // Whether playback was last reported as playing
    private var isPlaying = false
    /**
     * Starts false and changes only through "Update Focus" events or session end; it gates the
     * play notifications in onPlay, onAdStart and boundary changes.
     */
    private var isInFocus = false

    init {
        streamingAnalytics.createPlaybackSession()

        contentMetadata = buildContentMetadata(initialEvent)
        streamingAnalytics.setMetadata(contentMetadata)
    }

    fun processEvent(event: MediaEvent): Boolean {

        // Events failing either media utils check are ignored, and returning false keeps the
        // tracker alive.
        if (!event.isFocusEvent(isInFocus) || !event.isVideoContent()) {
            return false
        }

        when (event.eventName) {
            "Play" -> onPlay(event)

            "Pause" -> setPlaying(false)
            "Ad Break Start" -> {
                notifyAdBreakStart()
            }
            "Ad Break End" -> {
                onAdBreakEnd(event)
            }
            "Ad Start" -> onAdStart(event)
            "Ad End",
            "Ad Skip",
            "Media Content End" -> streamingAnalytics.notifyEnd()
            "Media Session End" -> {
                // Clears focus and returns true so the owning kit removes this tracker; no end
                // notification is sent here.
                isInFocus = false
                return true
            }
            "Seek Start" -> streamingAnalytics.notifySeekStart()
            "Seek End" -> {
                onSeekEnd()
            }
            "Buffer Start" -> streamingAnalytics.notifyBufferStart()
            "Buffer End" -> {
                streamingAnalytics.notifyBufferStop()
            }
            "Update Focus" -> {
                // toBooleanStrictOrNull accepts only exactly "true" or "false". Any other value,
                // or a missing attribute, gives null and leaves focus unchanged.
                val newFocus = event.options?.customAttributes?.get("is_in_focus")?.toBooleanStrictOrNull()
                onFocusChanged(newFocus)
            }
            "contentBoundaryChanged" -> {
                onContentBoundaryChanged(event)
            }
            "Error" -> {
                onError(event)
            }
            else -> {
                // unhandled
            }
        }
        return false
    }

    private fun onError(event: MediaEvent) {
        // Only an is_failure attribute equal to Boolean true ends the playback; other errors are
        // ignored.
        if (event.error?.attributes?.get("is_failure")?.equals(true) == true) {
            streamingAnalytics.notifyEnd()
        }
    }

    private fun onContentBoundaryChanged(event: MediaEvent) {
        // The old content is ended only while in focus. A new playback session is always opened
        // and filled with this event's metadata via onPlay.
        if (isInFocus) {
            streamingAnalytics.notifyEnd()
        }
        streamingAnalytics.createPlaybackSession()
        onPlay(event)
    }

    private fun onFocusChanged(inFocus: Boolean?) {
        if (inFocus == null) {
            return
        }
        isInFocus = inFocus

        // Regaining focus restores content metadata, even while an ad was current, and then
        // reports play. Losing focus reports pause.
        if (inFocus) {
            streamingAnalytics.setMetadata(contentMetadata)
        }
        setPlaying(inFocus)
    }

    private fun onSeekEnd() {
        // Seeking never changes isPlaying, so play is reported again only if playback was playing
        // before the seek.
        if (isPlaying) {
            setPlaying(true)
        }
    }


    private fun onAdStart(event: MediaEvent) {
        // Placement picks the ad media type: preroll 211, midroll 212, postroll 213, and any other
        // or missing placement 200.
        val mediaType = when (event.mediaAd?.placement) {
            "preroll" -> 211
            "midroll" -> 212
            "postroll" -> 213
            else -> 200
        }

        val advertisementMetaData = AdvertisementMetadata.Builder()
            .mediaType(mediaType)
            .customLabels(buildAdLabels(event))
            .relatedContentMetadata(contentMetadata)
            .build()

        streamingAnalytics.setMetadata(advertisementMetaData)
        if (isInFocus) {
            setPlaying(true)
        }
    }

    private fun notifyAdBreakStart() {
        streamingAnalytics.notifyEnd()
    }

    private fun onAdBreakEnd(event: MediaEvent) {
        // Content is not resumed after a postroll ad break
        if (
            event.options?.customAttributes?.get("ad_break_placement") != "postroll"
        ) {
            // reset metadata to resume content
            streamingAnalytics.setMetadata(contentMetadata)
            // This resume reports play whether or not the tracker is in focus.
            setPlaying(true)
        }
    }

    private fun buildAdLabels(event: MediaEvent): Map<String, String?> {
        val contentLabels = mutableMapOf<String, String?>()
        // The ad length label comes from the ad duration truncated to Int. ad_load_flag is then
        // copied as ns_st_ia through adLabels.
        contentLabels["ns_st_cl"] = event.mediaAd?.duration?.toInt().toString()
        contentLabels.putAll(translateAttributes(event.options?.customAttributes?.toMutableMap(), adLabels))
        return contentLabels.toNonNullMap()
    }

    private fun buildContentMetadata(event: MediaEvent): ContentMetadata {
        val contentLabels = buildContentLabels(event)
        val duration = event.mediaContent.duration
        // Example: OnDemand with duration 700000 gives 112, while 300000 or no duration gives 111.
        // LiveStream gives 113, and any other stream type gives 100.
        val mediaType = when (event.mediaContent.streamType) {
            "OnDemand" -> {
                if (duration != null && isLongForm(duration)) {
                    112
                } else {
                    111
                }
            }
            "LiveStream" -> 113
            else -> 100
        }

        val builder = ContentMetadata.Builder()
            .mediaType(mediaType).customLabels(contentLabels)
        if (duration != null) {
            builder.length(duration)
        }
        return builder.build()
    }

    private fun buildContentLabels(event: MediaEvent): Map<String, String?> {
        val customAttributes = event.options?.customAttributes

        val contentLabels = mutableMapOf<String, String?>()

        contentLabels["ns_st_cl"] = event.mediaContent.duration?.toInt().toString()

        // Both date attributes are also listed in contentLabelKeys, so their translated raw values
        // are overwritten below with only the date part.
        contentLabels.putAll(translateAttributes(customAttributes?.toMutableMap(), contentLabelKeys))

        // add standard values for fields that need post-processing
        contentLabels["ns_st_tdt"] = customAttributes?.get("content_first_air_date")?.let { date ->
            stripTimeFromDate(date)
        }
        contentLabels["ns_st_ddt"] = customAttributes?.get("content_digital_date")?.let { date ->
            stripTimeFromDate(date)
        }
        // cs_ucfr falls back to an empty string when the event has no ccpa_choice attribute.
        contentLabels["cs_ucfr"] = customAttributes?.get("ccpa_choice") ?: ""
        return contentLabels.toNonNullMap()
    }

    /**
     * The threshold is inclusive: 600000 counts as long form and 599999 does not.
     */
    private fun isLongForm(duration: Long) : Boolean
            = duration >= 600000

    /**
     * Every play or pause notification goes through here, so isPlaying mirrors the last state
     * reported.
     */
    private fun setPlaying(shouldPlay: Boolean) {
        if (shouldPlay) {
            streamingAnalytics.notifyPlay()
        } else {
            streamingAnalytics.notifyPause()
        }
        isPlaying = shouldPlay
    }

    private fun onPlay(event: MediaEvent) {
        // String.toBoolean is true only for "true" in any letter case, so a missing options object
        // or attribute counts as false.
        if (event.options.let { it?.customAttributes?.get("replay").toBoolean() }) {
            // Generate new analytics instance for the new play session
            streamingAnalytics = StreamingAnalytics()
            streamingAnalytics.createPlaybackSession()
        }
        contentMetadata = buildContentMetadata(event)
        streamingAnalytics.setMetadata(contentMetadata)
        if (isInFocus) {
            setPlaying(true)
        }
    }

    /**
     * Keeps the text before the first "T", so "xTy" becomes "x". A string without "T" is returned
     * unchanged.
     */
    private fun stripTimeFromDate(dateString : String) : String {
        val tIndex = dateString.indexOf("T")

        return if (tIndex == -1) {
            dateString
        } else {
            dateString.substring(0, tIndex)
        }
    }

    companion object {
        /**
         * Maps custom attribute keys on the event to the comScore label names passed to
         * translateAttributes.
         */
        private val contentLabelKeys = mapOf(
            "content_season" to "ns_st_sn",
            "content_id" to "ns_st_ci",
            "content_show" to "ns_st_pr",
            "content_title" to "ns_st_ep",
            "content_family" to "ns_st_pu",
            "content_show_id" to "ns_st_tpr",
            "content_genre" to "ns_st_ge",
            "content_first_air_date" to "ns_st_tdt",
            "content_digital_date" to "ns_st_ddt",
            "episode_number" to "ns_st_en",
            "episode_id" to "ns_st_tep",
            "complete_episode" to "ns_st_ce",
            "content_affiliate" to "ns_st_st",
            "comscore_app_brand" to "c3",
            "vmx4" to "c4",
            "vmx6" to "c6"
        )

        private val adLabels = mapOf(
            "ad_load_flag" to "ns_st_ia"
        )
    }
}
