/*
 * Routes each media3 ID3 frame to a typed handler: dispatchFrame checks the frame's runtime class
 * and calls the matching abstract method, so each subclass decides what every frame kind produces.
 * Subclasses also expose two Rx streams, one of label and value pairs and one of PRIV frame info,
 * and callers subscribe to these to receive whatever the handlers emit.
 */
package com.evtetec.media.walkman.exoplayer.id3frame

import android.util.Log
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.Id3Frame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import com.evtetec.media.player.common.model.MediaEvent
import com.evtetec.media.walkman.model.PrivFrameInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

abstract class Id3FrameSource {

    private val pairStream: Observable<Pair<String, String>> = PublishSubject.create<Pair<String, String>>()
    private val privStream: Observable<PrivFrameInfo> = PublishSubject.create<PrivFrameInfo>()
    private val assetInfoStream: Observable<MediaEvent> = PublishSubject.create<MediaEvent>()

    /**
     * The first matching branch wins; a frame of any type outside these eight is logged as an
     * error and goes no further.
     */
    fun dispatchFrame(frame: Id3Frame) {
        when (frame) {
            is ApicFrame -> onApicFrame(frame)
            is BinaryFrame -> onBinaryFrame(frame)
            is ChapterFrame -> onChapterFrame(frame)
            is ChapterTocFrame -> onChapterTocFrame(frame)
            is CommentFrame -> onCommentFrame(frame)
            is GeobFrame -> onGeobFrame(frame)
            is PrivFrame -> onPrivFrame(frame)
            is TextInformationFrame -> onTextInformationFrame(frame)
            else -> Log.e(TAG, "Unhandled frame $frame")
        }
    }

    /**
     * Handlers run synchronously on whichever thread calls dispatchFrame.
     */
    abstract fun onApicFrame(frame: ApicFrame)
    abstract fun onBinaryFrame(frame: BinaryFrame)
    abstract fun onChapterFrame(frame: ChapterFrame)
    abstract fun onChapterTocFrame(frame: ChapterTocFrame)
    abstract fun onCommentFrame(frame: CommentFrame)
    abstract fun onGeobFrame(frame: GeobFrame)
    abstract fun onPrivFrame(frame: PrivFrame)
    abstract fun onTextInformationFrame(frame: TextInformationFrame)

    /**
     * Handler output reaches callers only through these streams, so each subclass must return
     * streams its handlers feed.
     */
    abstract fun getPairStream(): Observable<Pair<String, String>>
    abstract fun getPrivStream(): Observable<PrivFrameInfo>

    companion object {
        private const val TAG = "Id3FrameSource"
    }
}
