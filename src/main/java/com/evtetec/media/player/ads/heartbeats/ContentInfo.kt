/*
 * Holds a content item's type and id, defaulting to OTHER and an empty id, and can wrap that id
 * with a bitrate as an AdInfo.
 */
package com.evtetec.media.player.ads.heartbeats

import com.evtetec.media.player.ads.Ad2
import com.evtetec.media.player.ads.AdInfo
import com.evtetec.media.player.ads.AssetInfo
import com.squareup.moshi.JsonClass

/**
 * Identifies a piece of content by its type and id
 */
@JsonClass(generateAdapter = true)
data class ContentInfo(
    val type: ContentType = ContentType.OTHER,
    val id: String = ""
) {
    val isCommercial = type == ContentType.COMMERCIAL

    /**
     * Only the id and bitrate come from this content; the break index, position and size are
     * filled with -1 and the roll type is empty.
     */
    fun toAdBreak(bitrate: Int) = AdInfo(
        ad = Ad2(
            id = this.id,
            assetInfo = AssetInfo(bitrate)
        ),
        adBreakIndex = -1,
        index = -1,
        adBreakSize = -1,
        adRollType = ""
    )
}
