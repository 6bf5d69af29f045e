/*
 * Provides the save feature for videos on top of the bookmark repository. Saving adds a
 * video-typed bookmark, checking looks for a bookmark with that class and id, and removing deletes
 * by id alone. observeSaved instead loads the video and reports whether it is not live.
 */
package com.evtetec.abcnews.media.service

import com.evtetec.bookmark.repository.BookmarkRepository
import com.evtetec.media.ui.feature.save.service.SaveService
import com.evtetec.model.core.ModelReference.TypedReference
import com.evtetec.model.media.Video
import com.evtetec.model.media.VideoRepository
import io.reactivex.Completable
import io.reactivex.Single

class VideoBookmarkService(
    private val bookmarkRepository: BookmarkRepository,
    private val videoRepository: VideoRepository,
) : SaveService {

    // A video without a stream type counts as not live
    private fun isNotLive(video: Video) = video.streamType?.contains("LIVE", ignoreCase = true)?.not() ?: true

    /**
     * Both class and id must match, so a bookmark of another model type with the same id is not
     * counted.
     */
    private fun containsVideoBookmark(mediaId: String, bookmarks: Set<TypedReference<*>>): Boolean {
        return bookmarks.any { it.modelClass == Video::class.java && it.id == mediaId }
    }

    override fun save(mediaId: String): Completable {
        return bookmarkRepository.addBookmark(TypedReference(Video::class.java, mediaId))
    }

    override fun isSaved(mediaId: String): Single<Boolean> = bookmarkRepository.getBookmarks()
        .map { containsVideoBookmark(mediaId, it) }

    override fun remove(mediaId: String): Completable {
        return bookmarkRepository.removeBookmarkById(mediaId)
    }

    override fun observeSaved(mediaId: String): Single<Boolean> {
        return videoRepository.loadVideo(mediaId)
            .map { isNotLive(it) }
    }
}
