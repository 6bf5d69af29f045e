/*
 * Describes a card's media badge by its type, location and text. The defaults are type NONE,
 * location CENTER and empty text, and the class is marked immutable for Compose.
 */
package com.evtetec.prism.card

import androidx.compose.runtime.Immutable

@Immutable
data class MediaBadge(
    val type: MediaBadgeType = MediaBadgeType.NONE,
    val location: MediaBadgeLocation = MediaBadgeLocation.CENTER,
    val mediaText: String = ""
) {
    enum class MediaBadgeType {
        NONE,
        VIDEO,
        IMAGE,
        PHOTO,
        PHOTO_GALLERY
    }

    enum class MediaBadgeLocation {
        CENTER,
        BOTTOM
    }
}
