/*
 * Translates mParticle media attributes and content into the keys and objects the Adobe Media SDK
 * expects. mapAttributes keeps only attributes named in one of two rename tables, chosen by
 * whether the event is an ad. Each kept value passes through normalizeValue, which turns
 * placeholders into defaults and converts episode flags, lengths and timestamps. Session starts
 * also gain language, client time and a persisted-playback flag. createMediaObject2 builds the
 * Adobe media object from a MediaContent with its duration in seconds, and isReplay identifies
 * replayed plays.
 */
package com.evtetec.mparticle.kits.adobe

import com.adobe.marketing.mobile.Media
import com.mparticle.media.events.MediaContent
import com.mparticle.media.events.MediaEvent
import java.util.HashMap
import java.util.Locale
import kotlin.math.roundToLong

/**
 * Rename table for non-ad events, from incoming attribute names to Adobe keys; an attribute not
 * listed here is dropped by mapAttributes.
 */
private val contentAttributeMap = mapOf(
    "stream_format" to "a.media.format",
    "content_season" to "a.media.season",
    "content_airing_id" to "media.airing_id",
    "media_binge_play_count" to "media.video_binge_play_count",
    "content_id" to "a.media.name",
    "content_title" to "a.media.friendlyName",
    "content_type" to "a.media.streamType",
    "content_duration" to "a.media.length",
    "complete_episode" to "media.full_episode",
    "media_video_is_mute" to "media.is_mute",
    "media_content_lock_flag" to "media.content_lock_flag",
    "media_orientation" to "media.orientation",
    "playerName" to "a.media.playerName",
    "media_video_start_source" to "media.video_start_source",
    "media_page_view_type_value" to "media.page_view_type",
    "startType" to "media.start_type",
    "stream_type" to "a.contentType",
    "content_placement" to "media.placement",
    "page_name" to "page_name",
    "app_build" to "app_build",
    "app_name" to "app_name",
    "app_version" to "app_version",
    "platform_type" to "platform_type",
    "live_channel_date_modified" to "live_channel_date_modified",
    "live_channel_first_published" to "live_channel_first_published",
    "content_asset_title" to "media.asset_title",
    "content_date_modified" to "media.date_modified",
    "content_first_published" to "media.first_published",
    "content_tags" to "media.tags",
    "content_topic" to "media.topic",
    "content_topic_segment" to "media.topic_segment",
    "content_view_type" to "media.view_type",
    "site" to "site",
    "content_object_type" to "media.object_type",
    "content_hic_category" to "media.hic_category",
    "content_source" to "media.source",
    "content_location" to "media.location",
    "content_reporter" to "media.reporter",
    "content_time_of_day" to "time_of_day",
    "content_is_breaking" to "breaking_news",
    "media_story_byline" to "media.story_byline",
    "media_story_id" to "media.story_id",
    "media_story_reporter" to "media.story_reporter",
    "ad_content_advertiser" to "a.media.ad.advertiser",
    "ad_content_campaign" to "a.media.ad.campaign",
    "ad_content_creative" to "a.media.ad.creative",
    "ad_content_placement" to "a.media.ad.placement",
    "ad_content_site_id" to "a.media.ad.site",
    "content_show" to "a.media.show",
    "content_episode" to "a.media.episode",
    "content_asset_id" to "a.media.asset",
    "content_genre" to "a.media.genre",
    "content_first_air_date" to "a.media.airDate",
    "content_digital_date" to "a.media.digitalDate",
    "content_rating" to "a.media.rating",
    "content_originator" to "a.media.originator",
    "content_network" to "a.media.network",
    "content_show_type" to "a.media.type",
    "content_mvpd" to "a.media.pass.mvpd",
    "content_authorized" to "a.media.pass.auth",
    "content_daypart" to "a.media.dayPart",
    "content_show" to "a.media.show",
    "content_feed" to "a.media.feed"
)

/**
 * Used in place of the content table for ad events, so content attributes are dropped from them.
 */
private val adAttributeMap = mapOf(
    "ad_content_asset_name" to "a.media.ad.friendlyName",
    "ad_content_creative_url" to "a.media.ad.creativeUrl",
    "ad_content_advertiser" to "a.media.ad.advertiser",
    "ad_content_campaign" to "a.media.ad.campaign",
    "ad_content_creative" to "a.media.ad.creative",
    "ad_content_placement" to "a.media.ad.placement",
    "ad_content_site_id" to "a.media.ad.site",
)

/**
 * Any other content type gives null, which is passed on as the media type.
 */
private val MediaContent.mediaType
    get() = when (contentType) {
        "Audio" -> Media.MediaType.Audio
        "Video" -> Media.MediaType.Video
        else -> null
    }

/**
 * True only for a Play event whose options carry a replay attribute equal to "true", ignoring
 * case; a missing attribute gives false.
 */
fun MediaEvent.isReplay(): Boolean {
    return eventName == "Play" && (options?.customAttributes?.get("replay") as String?).toBoolean()
}

/**
 * Walks the chosen table, so output follows the table and attributes with null values are skipped.
 * For a session start, a missing language falls back to the device locale's language code, and
 * client_time is the current epoch millis. The persisted flag is a Boolean: an input of "true" or
 * true gives true, and anything else, a missing key included, gives false.
 */
fun Map<String, Any?>.mapAttributes(isAd: Boolean, isSessionStart: Boolean): MutableMap<String, Any?> {
    val defaultMap = if (isAd) adAttributeMap else contentAttributeMap
    val normalized = mutableMapOf<String, Any?>()
    defaultMap.forEach { (key, fIntegration) ->
        this[key]?.let {
            normalized[fIntegration] = normalizeValue(fIntegration, it)
        }
    }
    if (isSessionStart) {
        normalized["media.content_language"] = this["language"] ?: Locale.getDefault().language
        normalized["client_time"] = System.currentTimeMillis()
        normalized["media.persisted_playback"] = this["media_persisted_playback"].toString() == "true"
    }
    return normalized
}

/**
 * Checks run in order, so a placeholder value such as "NA" becomes "none" (or "N/A" for the view
 * type) even for length and date keys, and is never converted further.
 */
private fun normalizeValue(key: String, value: Any): Any {
    if (value == "*null" || value == "NA" || value == "") {
        return when (key) {
            "media.view_type" -> "N/A"
            else -> "none"
        }
    }
    if (key == "media.full_episode") {
        return when (value) {
            "1", "1.0" -> "true"
            "0", "0.0" -> "false"
            else -> value
        }
    }

    // A string of 125600 becomes 126; non-numeric strings and non-string values pass through
    // unchanged.
    if (key == "a.media.length") {
        return value.secondsFromMillisString()
    }

    // Date values are turned to text with T replaced by a space and anything from the first Z
    // removed.
    if (key.isDateKey()) {
        return value.toString().trimTimestamp()
    }

    return value
}

/**
 * Duration is divided as a floating value, so 90500 gives 90.5 rather than whole seconds; a
 * missing duration gives 0.0.
 */
fun MediaContent.createMediaObject2(): HashMap<String, Any> {
    return Media.createMediaObject(
        name,
        contentId,
        duration?.toSeconds() ?: 0.0,
        streamType,
        mediaType
    )
}

/**
 * Every T is replaced, not just the one between date and time.
 */
private fun String.trimTimestamp(): String {
    var str = this.replace("T", " ")
    val zIndex = str.indexOf("Z")
    if (zIndex != -1) {
        str = str.substring(0, zIndex)
    }
    return str
}

private fun Any.secondsFromMillisString(): Any {
    val str = this as? String ?: return this
    return str.toDoubleOrNull()?.let { (it / 1000).roundToLong() } ?: this
}

private fun String.isDateKey() = this == "live_channel_date_modified" ||
        this == "live_channel_first_published" ||
        this == "media.date_modified" ||
        this == "media.first_published" ||
        this == "a.media.airDate" ||
        this == "a.media.digitalDate"

private fun Long.toSeconds(): Double = this / 1000.0
