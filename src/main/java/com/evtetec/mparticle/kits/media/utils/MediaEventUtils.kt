/*
 * Helpers for mParticle media events: renaming attribute keys, dropping nulls, telling stream and
 * content kinds apart, choosing labels and logging each event twice.
 */
package com.evtetec.mparticle.kits.media.utils

import com.mparticle.MParticle
import com.mparticle.media.events.MediaEvent

fun translateAttributes(
    attributes: Map<String, String>?,
    keyTranslationMap: Map<String, String>
): Map<String, String> {
    // Keeps a key only if keyTranslationMap lists it and attributes holds it, then renames it; for
    // example {a→x} applied to {a:1, b:2} gives {x:1}. Null attributes give an empty map.
    return attributes?.let { attrs ->
        keyTranslationMap.mapNotNull { (fromKey, toKey) ->
            attrs[fromKey]?.let { toKey to it }
        }.toMap()
    } ?: emptyMap()
}

fun <K, V> Map<K, V?>.toNonNullMap(): Map<K, V> {
    return this.mapNotNull { (key, value) ->
        value?.let { key to it }
    }.toMap()
}

fun MediaEvent.isLiveStream(): Boolean {
    return mediaContent.streamType?.equals("LiveStream", ignoreCase = true) == true
}

fun MediaEvent.isVideoContent(): Boolean {
    return mediaContent.contentType.equals("VIDEO", ignoreCase = true)
}

/**
 * Logs the media event and then its MPEvent form, so each call records two events; a null instance
 * logs nothing.
 */
fun MParticle?.logMediaEvent(mediaEvent: MediaEvent) {
    this?.logEvent(mediaEvent)
    this?.logEvent(mediaEvent.toMPEvent())
}

/**
 * Any value other than "audio", null included, maps to Video.
 */
fun toContentLabel(contentType: String?): String =
    if (contentType.equals("audio", ignoreCase = true)) "Audio" else "Video"

fun toStreamLabel(streamType: String?): String =
    if (streamType.equals("live", ignoreCase = true)) "LiveStream" else "OnDemand"

/**
 * Always true while the session is in focus; otherwise true only for the listed event names, which
 * are compared case-sensitively.
 */
fun MediaEvent.isFocusEvent(sessionInFocus: Boolean): Boolean {
    return sessionInFocus ||
            eventName == "Update Focus" ||
            eventName == "Media Session Start" ||
            eventName == "Media Session End" ||
            eventName == "contentBoundaryChanged" ||
            eventName == "Ad Start" ||
            eventName == "Play"
}
