package com.evtetec.media.walkman.exoplayer.id3frame.factory

import com.evtetec.media.walkman.exoplayer.id3frame.Id3FrameSource

/**
 * Single-method interface that picks an Id3FrameSource for a media path.
 */
fun interface Id3FrameSourceFactory {
    fun createSource(path: String): Id3FrameSource
}
