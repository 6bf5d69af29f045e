/*
 * Holds asset metadata decoded by Moshi, and toAssetInfo copies every field by name, unchanged,
 * into the shared AssetInfoPayload model. Fields marked IntAsBooleanType arrive as integers and
 * become booleans through the adapter registered in AssetInfoApi. Keys missing from the JSON keep
 * the constructor defaults, so ratings read -1 and counts and durations read 0.
 */
package com.evtetec.media.walkman.exoplayer.id3frame.api

import com.evtetec.media.player.common.model.AssetInfoPayload
import com.evtetec.media.walkman.exoplayer.helpers.IntAsBooleanType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * With generateAdapter = true, Moshi codegen builds the adapter at compile time, and that adapter
 * honours the constructor defaults for absent keys.
 */
@JsonClass(generateAdapter = true)
data class AssetInfoData(
    @IntAsBooleanType
    @Json(name = "audio_only")
    val isAudioOnly: Boolean = false,
    @IntAsBooleanType
    @Json(name = "is_ad")
    val isAd: Boolean = false,
    @IntAsBooleanType
    val error: Boolean = false,
    @Json(name = "tv_rating")
    val tvRating: Int = -1,
    @Json(name = "movie_rating")
    val movieRating: Int = -1,
    @Json(name = "rating_flags")
    val ratingFlags: Int = 0,
    @Json(name = "max_slice")
    val maxSlice: Int = 0,
    @Json(name = "slice_dur")
    val sliceDuration: Double = 0.0,
    val duration: Double = 0.0,
    @Json(name = "thumb_prefix")
    val thumbnailPrefix: String? = null,
    @Json(name = "owner")
    val ownerId: String? = null,
    @Json(name = "desc")
    val assetDescription: String? = null,
    @Json(name = "asset")
    val assetId: String? = null
) {
    /**
     * A field added to this class has to be added to this mapping as well, or the payload never
     * receives it.
     */
    fun toAssetInfo(): AssetInfoPayload = AssetInfoPayload(
        isAudioOnly = isAudioOnly,
        isAd = isAd,
        error = error,
        tvRating = tvRating,
        movieRating = movieRating,
        ratingFlags = ratingFlags,
        maxSlice = maxSlice,
        sliceDuration = sliceDuration,
        duration = duration,
        thumbnailPrefix = thumbnailPrefix,
        ownerId = ownerId,
        assetDescription = assetDescription,
        assetId = assetId
    )
}
