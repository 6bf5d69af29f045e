/*
 * Ignores the path and returns the same injected Id3FrameSource instance on every call.
 */
package com.evtetec.media.walkman.exoplayer.id3frame.factory

import com.evtetec.media.walkman.exoplayer.id3frame.Id3FrameSource

class OverrideSourceFactory(private val overrideSource: Id3FrameSource) : Id3FrameSourceFactory {
    override fun createSource(path: String): Id3FrameSource {
        return overrideSource
    }
}
