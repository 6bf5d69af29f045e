package com.evtetec.model.media

import io.reactivex.b
import io.reactivex.z

/**
 * Download state is keyed by videoId; downloadVideo and removeDownload return b.
 */
interface VideoPlaybackService {

        fun isVideoDownloaded(videoId: String): z<Boolean>

        fun downloadVideo(videoId: String): b

        fun isLiveAllowed(isLive: Boolean): z<Boolean>

        fun removeDownload(videoId: String): b
}
