/*
 * Turns ID3 text frames into asset events: a first value that splits on underscores into at least
 * three parts feeds sliceProcessor, which drives both sliceEntries and assetInfoStream.
 * assetInfoStream reuses the cached payload when the asset repeats and otherwise fetches it from
 * AssetInfoApi on the io scheduler. PRIV frames are published as (owner, data) info and pairs, and
 * all other frame kinds are only logged.
 */
package com.evtetec.media.walkman.exoplayer.id3frame

import android.util.Log
import androidx.media3.extractor.metadata.id3.ApicFrame
import androidx.media3.extractor.metadata.id3.BinaryFrame
import androidx.media3.extractor.metadata.id3.ChapterFrame
import androidx.media3.extractor.metadata.id3.ChapterTocFrame
import androidx.media3.extractor.metadata.id3.CommentFrame
import androidx.media3.extractor.metadata.id3.GeobFrame
import androidx.media3.extractor.metadata.id3.PrivFrame
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import com.evtetec.media.player.common.model.AssetInfoPayload
import com.evtetec.media.player.common.model.MediaEvent
import com.evtetec.media.walkman.exoplayer.helpers.debug
import com.evtetec.media.walkman.exoplayer.id3frame.api.AssetInfoApi
import com.evtetec.media.walkman.model.PrivFrameInfo
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.processors.PublishProcessor
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

class UplynkId3FrameSource(private val assetInfoApi: AssetInfoApi = AssetInfoApi.createService()) :
    Id3FrameSource() {

    /**
     * Holds the asset id and payload from the last non-default fetch. It is written on an io
     * thread and read inside scan, which is why it is volatile.
     */
    @Volatile
    private var currentAssetInfoEntry: Pair<String, AssetInfoPayload>? = null

    private val sliceProcessor = PublishProcessor.create<List<String>>()
    val sliceEntries: Flowable<Id3Tag> = sliceProcessor.map { frameElements ->
        Id3Tag(
            frameElements[0],
            frameElements[1],
            try {
                // The slice index is parsed as hex, so "1f" becomes 31; text that is not hex gives
                // -1 instead of an error that would end the stream.
                frameElements[2].toInt(16)
            } catch (error: NumberFormatException) {
                Log.w(TAG, "Error parsing asset slice index: $error", error)
                -1
            }
        )
    }

    private val privSubject = PublishSubject.create<PrivFrameInfo>()
    private val privStream: Observable<PrivFrameInfo> =
        privSubject.hide().share()

    /**
     * Reads privStream during construction, so it must stay declared below it.
     */
    private val pairStream: Observable<Pair<String, String>> = getPrivStream().map { Pair("PRIV", it.owner) }

    /**
     * onBackpressureLatest keeps only the newest event while the fetch stage is behind, so
     * intermediate slices can be skipped.
     */
    private val assetInfoStream: Observable<MediaEvent> = sliceProcessor
        .map { frameElements ->
            MediaEvent.AssetInfo(
                frameElements[0],
                frameElements[1],
                try {
                    frameElements[2].toInt(16)
                } catch (error: NumberFormatException) {
                    Log.w(TAG, "Error parsing asset slice index: $error", error)
                    -1
                }
            )
        }
        .scan { (previousIdentifier), current ->
            // Same asset as before: reuse the asset info last fetched for this asset
            val entry = currentAssetInfoEntry
            // scan passes the first event through unchanged; after that, the previous returned
            // event's first component is compared. Example: previous X, current X and cache (X, p)
            // sets the payload to p, while cache (Y, q) leaves it null, so a fetch follows.
            if (previousIdentifier == current.identifier && entry != null && entry.first == current.identifier) {
                current.payload = entry.second
            }
            current
        }
        .onBackpressureLatest()
        .flatMap<MediaEvent> { metadata ->
            if (metadata.payload == null) {
                // Fetches can run concurrently, so flatMap may emit events in a different order
                // than their slices arrived.
                fetchAssetInfo(metadata.identifier)
                    .map {
                        // A default result means the fetch failed or timed out; the event still
                        // goes out with a null payload and the cache is left unchanged.
                        if (it != defaultAssetInfo) {
                            currentAssetInfoEntry = Pair(metadata.identifier, it)
                            metadata.payload = it
                        }
                        metadata
                    }.toFlowable()
            } else {
                Flowable.just(metadata)
            }
        }
        .toObservable()
        .share()


    override fun getPairStream(): Observable<Pair<String, String>> = pairStream

    override fun getPrivStream(): Observable<PrivFrameInfo> = privStream

    override fun onApicFrame(frame: ApicFrame) {
        debug(TAG, "ApicFrame $frame")
    }

    override fun onBinaryFrame(frame: BinaryFrame) {
        debug(TAG, "BinaryFrame $frame")
    }

    override fun onChapterFrame(frame: ChapterFrame) {
        debug(TAG, "ChapterFrame $frame")
    }

    override fun onChapterTocFrame(frame: ChapterTocFrame) {
        debug(TAG, "ChapterTocFrame $frame")
    }

    override fun onCommentFrame(frame: CommentFrame) {
        debug(TAG, "CommentFrame $frame")
    }

    override fun onGeobFrame(frame: GeobFrame) {
        debug(TAG, "GeobFrame $frame")
    }

    override fun onPrivFrame(frame: PrivFrame) {
        debug(TAG, "PrivFrame $frame")
        privSubject.onNext(PrivFrameInfo(frame.owner, frame.privateData))
    }

    override fun onTextInformationFrame(frame: TextInformationFrame) {
        debug(TAG, "TextInformationFrame $frame")
        // Only the first value is read, and first() needs the list to be non-empty. For example,
        // "a_b_1f" splits into [a, b, 1f]; extra parts are never read.
        val list = frame.values.first().split("_")
        if (list.size >= 3) {
            sliceProcessor.onNext(list)
        }
    }

    private fun fetchAssetInfo(assetId: String): Single<AssetInfoPayload> {
        // The 3-second timeout and onErrorReturn turn every failure into defaultAssetInfo, so this
        // Single never errors and cannot end assetInfoStream.
        return assetInfoApi.fetchAssetInfo(assetId)
            .map { it.toAssetInfo() }
            .timeout(3, TimeUnit.SECONDS, Schedulers.io())
            .onErrorReturn { defaultAssetInfo }
            .subscribeOn(Schedulers.io())
    }

    companion object {
        private const val TAG = "UplynkId3FrameSource"
        /**
         * Acts as a sentinel that tells failed fetches apart from real payloads.
         */
        private val defaultAssetInfo = AssetInfoPayload()
    }

}
