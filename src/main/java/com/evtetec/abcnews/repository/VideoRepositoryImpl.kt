/*
 * Serves videos from a store reader and records downloads as bookmarks. Loading removes the
 * duration from live videos, and a bookmark counts as a download only when it is typed to Video2
 * and matches the video id. When a fetch fails with an HTTP error, the error body can be parsed as
 * a video response and mapped back to a video. Whether live playback is allowed depends only on
 * the live flag that callers pass in.
 */
package com.evtetec.abcnews.repository

import com.evtetec.api.unison.raw.VideoResponse
import com.evtetec.api.unison.raw.VideoResponseJsonAdapter
import com.evtetec.bookmark.repository.BookmarkRepository
import com.evtetec.cuento.cfa.mapping.toVideo
import com.evtetec.model.core.ModelReference
import com.evtetec.model.media.Video2
import com.evtetec.model.media.VideoRepository
import com.evtetec.store.Reader
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import retrofit2.HttpException

class VideoRepositoryImpl(
    private val store: Reader<Video2, String>,
    private val bookmarkRepository: BookmarkRepository
) : VideoRepository {

    override fun loadVideo(
        id: String
    ): Single<Video2> {
        // The store's errors reach the caller unchanged, and only successful items are mapped.
        return store
            .get(id)
            .map { video ->
                if (video.isLive) {
                    // A live video gets a copy with a null duration, and any other video passes
                    // through unchanged.
                    video.copy(duration = null)
                } else {
                    video
                }
            }
    }

    override fun isVideoDownloaded(videoId: String): Single<Boolean> {
        // The result is true only if a bookmark matches both the Video2 class and the id, so a
        // bookmark of another type with the same id does not count. An empty bookmark list gives
        // false.
        return bookmarkRepository.getBookmarks().map { bookmarks ->
            bookmarks.any {
                it.modelClass == Video2::class.java &&
                        it.id == videoId
            }
        }
    }

    override fun isLiveAllowed(isLive: Boolean): Single<Boolean>{
      // The result inverts the flag, so isLive=true gives false and isLive=false gives true.
      return Single.just(!isLive)
    }

    override fun recoverVideo(throwable: Throwable): Maybe<Video2> {
        // If the callable returns null, the Maybe completes empty. That happens for a non-HTTP
        // throwable, a missing response or error body, or a JSON null. Parse and read exceptions
        // become errors of the Maybe.
        return Maybe.fromCallable {
            // An HTTP error body may still hold a video response that can be mapped to a video
            (throwable as? HttpException)
                ?.let { parseVideoResponse(it) }
                ?.let { it.video.toVideo() }
        }
    }

    override fun downloadVideo(videoId: String): Completable {
        // The reference uses the same Video2 class and id that isVideoDownloaded checks for.
        return bookmarkRepository.addBookmark(
            ModelReference.TypedReference(
                Video2::class.java,
                videoId
            )
        )
    }

    override fun removeDownload(videoId: String): Completable {
        // Only the id is passed here, without the Video2 class that downloadVideo and
        // isVideoDownloaded use.
        return bookmarkRepository.removeBookmarkById(videoId)
    }

    /**
     * A new Moshi and adapter are built on every call. The error body's source is closed by use,
     * even when parsing throws.
     */
    private fun parseVideoResponse(httpException: HttpException): VideoResponse? {
        val moshi = Moshi.Builder().build()
        val videoResponseAdapter = VideoResponseJsonAdapter(moshi)
        return httpException.response()?.errorBody()?.source()?.use { source ->
            val reader = JsonReader.of(source)
            val videoResponse = videoResponseAdapter.fromJson(reader)
            // Any content after the first JSON value makes the parse fail instead of being
            // ignored.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw JsonDataException("JSON document was not fully consumed.")
            }
            videoResponse
        }
    }
}
