/*
 * Relays media source callbacks into RxJava streams for a single source, without the source
 * tagging that DataSourceEventListener adds. Each of the six callbacks pushes onto its own
 * PublishSubject. Format changes keep their arguments, errors keep only the exception, and the
 * other events carry no data. Two of the streams are exposed, downstream format changes and load
 * completion, and both are shared Observables.
 */
package com.evtetec.media.walkman.exoplayer

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.IOException

internal class MediaEventRelay: MediaSourceEventListener {
    /**
     * Holds window index, media period id and load data in that order, as given to
     * onDownstreamFormatChanged.
     */
    private val downstreamSubject = PublishSubject.create<Triple<Int, MediaSource.MediaPeriodId?, MediaLoadData>>()
    /**
     * Unit subjects record only that the event happened; the load details of these callbacks are
     * dropped.
     */
    private val startedSubject = PublishSubject.create<Unit>()
    private val completedSubject = PublishSubject.create<Unit>()
    private val discardedSubject = PublishSubject.create<Unit>()
    private val canceledSubject = PublishSubject.create<Unit>()
    private val errorSubject = PublishSubject.create<IOException>()

    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) {
        downstreamSubject.onNext(Triple(windowIndex, mediaPeriodId, mediaLoadData))
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        canceledSubject.onNext(Unit)
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        completedSubject.onNext(Unit)
    }

    /**
     * Only the IOException is kept; wasCanceled and the load details are dropped.
     */
    override fun onLoadError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        errorSubject.onNext(error)
    }

    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, retryCount: Int) {
        startedSubject.onNext(Unit)
    }

    override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId, mediaLoadData: MediaLoadData) {
        discardedSubject.onNext(Unit)
    }

    /**
     * Nothing is replayed, so format changes emitted before a subscriber joins are lost to it.
     */
    fun observeDownstreamFormat(): Observable<Triple<Int, MediaSource.MediaPeriodId?, MediaLoadData>> {
        return downstreamSubject.share()
    }

    /**
     * Emits Unit once per completed load, with no information on which load finished.
     */
    fun observeLoadCompleted(): Observable<Unit> {
        return completedSubject.share()
    }
}
