/*
 * Picks the ID3 frame source by path: a path containing "uplynk", in any letter case, gets
 * UplynkId3FrameSource, and any other path gets SimpleId3FrameSource. Each call creates a new
 * instance.
 */
package com.evtetec.media.walkman.exoplayer.id3frame.factory

import com.evtetec.media.walkman.exoplayer.id3frame.Id3FrameSource
import com.evtetec.media.walkman.exoplayer.id3frame.SimpleId3FrameSource
import com.evtetec.media.walkman.exoplayer.id3frame.UplynkId3FrameSource

class UplynkSourceFactory: Id3FrameSourceFactory{
    override fun createSource(path: String): Id3FrameSource {
        return if (path.contains("uplynk", ignoreCase = true)) {
            UplynkId3FrameSource()
        } else {
            SimpleId3FrameSource()
        }
    }
}
