/*
 * Builds video URIs with the given scheme, the authority video, and the video id as the path. The
 * context variant adds container details as query parameters.
 */
package com.evtetec.abcnews.application.injection

import android.net.Uri
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider

class VideoUriFactory(private val scheme: String) : VideoUriProvider {

    private fun buildUri(authority: String, path: String): Uri.Builder = Uri.Builder()
        .scheme(scheme)
        .authority(authority)
        .path(path)

    override fun buildVideoUri(videoId: String): Uri {
        return buildUri("video", videoId).build()
    }

    override fun buildVideoUriWithContext(
        videoId: String,
        containerId: String,
        byline: String
    ): Uri {
        val builder = buildUri("video", videoId)
        // Both parameters are non-null Strings, so the let blocks always run, and both query
        // parameters are always appended in encoded form, even when their values are blank.
        containerId?.let { builder.appendQueryParameter("container_id", containerId) }
        byline?.let { builder.appendQueryParameter("container_byline", byline) }
        return builder.build()
    }
}
