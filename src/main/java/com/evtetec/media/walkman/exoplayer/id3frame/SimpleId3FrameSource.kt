/*
 * Logs each ID3 frame kind and publishes only PRIV frames: onPrivFrame pushes the owner and
 * private data into a PublishSubject, which subscribers reach through the hidden, shared
 * privStream. The pair stream is derived from that same stream and turns each PRIV owner into a
 * ("PRIV", owner) pair. The subject keeps no history, so subscribers see only frames dispatched
 * after they subscribe.
 */
package com.evtetec.media.walkman.exoplayer.id3frame

import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import com.evtetec.media.walkman.exoplayer.helpers.debug
import com.evtetec.media.walkman.model.PrivFrameInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class SimpleId3FrameSource : Id3FrameSource() {

    private val privSubject = PublishSubject.create<PrivFrameInfo>()
    /**
     * hide() stops callers from casting the stream back to the subject and calling onNext; share()
     * lets all subscribers use a single upstream subscription.
     */
    private val privStream: Observable<PrivFrameInfo> =
        privSubject.hide().share()
    /**
     * Runs during construction through getPrivStream(), so privStream must be declared above this
     * line. Otherwise it is still null here and map fails.
     */
    private val pairStream: Observable<Pair<String, String>> = getPrivStream().map { Pair("PRIV", it.owner) }


    override fun getPairStream(): Observable<Pair<String, String>> = pairStream

    override fun getPrivStream(): Observable<PrivFrameInfo> = privStream

    override fun onApicFrame(frame: ApicFrame) {
        debug("SimpleId3FrameSource", "ApicFrame $frame")
    }

    override fun onBinaryFrame(frame: BinaryFrame) {
        debug("SimpleId3FrameSource", "BinaryFrame $frame")
    }

    override fun onChapterFrame(frame: ChapterFrame) {
        debug("SimpleId3FrameSource", "ChapterFrame $frame")
    }

    override fun onChapterTocFrame(frame: ChapterTocFrame) {
        debug("SimpleId3FrameSource", "ChapterTocFrame $frame")
    }

    override fun onCommentFrame(frame: CommentFrame) {
        debug("SimpleId3FrameSource", "CommentFrame $frame")
    }

    override fun onGeobFrame(frame: GeobFrame) {
        debug("SimpleId3FrameSource", "GeobFrame $frame")
    }

    override fun onPrivFrame(frame: PrivFrame) {
        debug("SimpleId3FrameSource", "PrivFrame $frame")
        val owner = frame.owner
        val privateData = frame.privateData
        // Emits on the thread that dispatched the frame; if nothing is subscribed, the value is
        // dropped.
        privSubject.onNext(PrivFrameInfo(owner, privateData))
    }

    override fun onTextInformationFrame(frame: TextInformationFrame) {
        debug("SimpleId3FrameSource", "TextInformationFrame $frame")
    }
}
