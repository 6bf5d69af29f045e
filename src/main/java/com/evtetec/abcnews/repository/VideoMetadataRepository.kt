/*
 * Builds display metadata for a video by loading it by id and copying its title, subtitle, date
 * text, thumbnail, canonical share URL, page name and logo URL.
 */
package com.evtetec.abcnews.repository

import com.evtetec.media.ui.feature.metadata.MetadataRepository
import com.evtetec.media.ui.feature.metadata.model.Metadata
import com.evtetec.model.media.Video
import com.evtetec.model.media.VideoRepository
import com.evtetec.model.media.imageUrl
import io.reactivex.Single

class VideoMetadataRepository(private val videoRepository: VideoRepository) : MetadataRepository {

    private fun Video.toVideoMetadata(): Metadata {
        val channel = category
        // The page name is the category with ":video" appended, so "news" gives "news:video"; with
        // no category it is null. A missing logo gives an empty logo URL.
        return Metadata(
            title = title,
            subtitle = subtitle,
            tags = formattedDate,
            thumbnail = thumbnail.imageUrl(),
            shareUrl = metadata?.canonicalUrl,
            pageName = channel?.let { "$it${":video"}" },
            logoUrl = logo?.url ?: ""
        )
    }

    override fun fetchMetadata(id: String): Single<Metadata> {
        return videoRepository.loadVideo(id)
            .map { it.toVideoMetadata() }
    }
}
