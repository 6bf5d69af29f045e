/*
 * Declares Rx calls for checking, starting and removing a video download, and for asking whether
 * live playback is allowed.
 */
package com.evtetec.model.media

import io.reactivex.Completable
import io.reactivex.Single

interface VideoPlaybackService {

        fun isVideoDownloaded(videoId: String): Single<Boolean>

        fun downloadVideo(videoId: String): Completable

        fun isLiveAllowed(isLive: Boolean): Single<Boolean>

        fun removeDownload(videoId: String): Completable
}
