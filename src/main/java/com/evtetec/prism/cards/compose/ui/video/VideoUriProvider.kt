package com.evtetec.prism.cards.compose.ui.video

import android.net.Uri

/**
 * Provides Uris for videos.
 */
interface VideoUriProvider {
    /**
     * Builds a basic Uri for a video.
     * @param videoId The identifier of the video.
     * @return A Uri instance
     */
    fun buildVideoUri(videoId: String): Uri
    

    /**
     * Builds a Uri for a video with its container and byline.
     * @param videoId The identifier of the video.
     * @param containerId The identifier of the container holding the video.
     * @param byline The byline of the video.
     * @return A Uri instance
     */
    fun buildVideoUriWithContext(videoId: String, containerId: String, byline: String): Uri
}
