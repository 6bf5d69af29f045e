/*
 * Holds layout and presentation settings of a feed component and turns its string flags into
 * boolean properties. The boolean properties are computed once from flags when the object is
 * built. Because they are declared in the class body, they are left out of the data class's
 * equals, copy and serialized form.
 */
package com.evtetec.api.unison.raw.componentfeed

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Attributes(
    val decoration: String?,
    val layout: String?,
    val visibility: String?,
    val aspectRatio: String?,
    val mediaAspectRatio: String?,
    val orientation: String?,
    val contentType: String?,
    val itemWidth: ItemWidth?,
    val associatedData: Map<String, Map<String, String>>? = null,
    val flags: List<String> = emptyList()
) {
    /**
     * Each check is an exact, case-sensitive match. For example, flags ["premium",
     * "behavior:autoplay"] make isPremium and isAutoplay true and every other check false.
     */
    val isPremium =
        flags.contains("premium")

    val isInlineInteractive =
        flags.contains("behavior:inline-interactive")

    val isOverflow =
        flags.contains("behavior:overflow")

    /**
     * Either of the two following flags is enough to set this.
     */
    val isFollowing =
        flags.contains("decoration:following") || flags.contains("decoration:following:search")

    val isAutoplay =
        flags.contains("behavior:autoplay")

    val isInlinePlayable =
        flags.contains("behavior:inline-playable")

    val isTapPlayInline =
        flags.contains("behavior:tap:play-inline")

    private val isPurchased =
        flags.contains("decoration:purchased")

    val isShowDurationInThumbnail =
        flags.contains("decoration:showDurationInThumbnail")

    val isContinueReading =
        flags.contains("behavior:continue-reading")
}
