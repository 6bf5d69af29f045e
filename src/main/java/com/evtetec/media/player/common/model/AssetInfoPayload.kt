/*
 * Plain value holder for asset details, with defaults so any subset can be given; both ratings
 * default to -1, while the flag and slice fields default to zero.
 */
package com.evtetec.media.player.common.model

data class AssetInfoPayload(
    val isAudioOnly: Boolean = false,
    val isAd: Boolean = false,
    val error: Boolean = false,
    val tvRating: Int = -1,
    val movieRating: Int = -1,
    val ratingFlags: Int = 0,
    val maxSlice: Int = 0,
    val sliceDuration: Double = 0.0,
    val duration: Double = 0.0,
    val thumbnailPrefix: String? = null,
    val ownerId: String? = null,
    val assetDescription: String? = null,
    val assetId: String? = null
)
