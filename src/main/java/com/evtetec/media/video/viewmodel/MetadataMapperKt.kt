/*
 * Maps a Video2 into a PlayerEvent.MetadataUpdate carrying display metadata, access level,
 * metering and the banner flag.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.model.core.AccessLevel
import com.evtetec.model.media.Video2
import com.evtetec.model.media.imageUrl

fun Video2.toPresentation(shouldShowBanner: Boolean): PlayerEvent.MetadataUpdate {
    // Missing title and logo become empty strings, while canonicalUrl stays null when metadata is
    // absent.
    val content = ContentMetadata(
        title = title ?: "",
        tags = durationAndDate,
        thumbnailUrl = thumbnail.imageUrl(),
        canonicalUrl = metadata?.canonicalUrl,
        logoUrl = logo?.url ?: ""
    )
    // Without metadata, access defaults to UNGATED.
    return PlayerEvent.MetadataUpdate(
        contentMetadata = content,
        contentAccess = metadata?.access ?: AccessLevel.UNGATED,
        metering = metering,
        shouldShowBanner = shouldShowBanner
    )
}
