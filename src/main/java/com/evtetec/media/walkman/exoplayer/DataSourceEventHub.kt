/*
 * Fans media source callbacks from many data sources into one place. Each DataSourceEventListener
 * holds one DataSourceInfo and calls the emit methods here, so every event is pushed already
 * paired with the source it came from. Each kind of event goes to its own PublishSubject, and
 * there are six subjects in all. Only the error stream is handed out, through observeLoadErrors.
 */
package com.evtetec.media.walkman.exoplayer

import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import com.evtetec.media.walkman.model.DataSourceInfo
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.io.IOException

// Collects the media source events of all data sources, each tagged with its DataSourceInfo.
class DataSourceEventHub {
    /**
     * The Triple holds window index, media period id and load data in that order, and the Pair
     * puts the source first.
     */
    private val downstreamSubject = PublishSubject.create<Pair<DataSourceInfo, Triple<Int, MediaSource.MediaPeriodId?, MediaLoadData>>>()
    private val startedSubject = PublishSubject.create<DataSourceInfo>()
    private val completedSubject = PublishSubject.create<DataSourceInfo>()
    private val discardedSubject = PublishSubject.create<DataSourceInfo>()
    private val canceledSubject = PublishSubject.create<DataSourceInfo>()
    /**
     * The pair is (source, error), the reverse of the argument order of emitLoadError.
     */
    private val errorSubject = PublishSubject.create<Pair<DataSourceInfo, IOException>>()

    internal fun emitDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData, dataSourceInfo: DataSourceInfo) {
        downstreamSubject.onNext(dataSourceInfo to Triple(windowIndex, mediaPeriodId, mediaLoadData))
    }

    internal fun emitLoadCanceled(dataSourceInfo: DataSourceInfo) {
        canceledSubject.onNext(dataSourceInfo)
    }

    internal fun emitLoadCompleted(dataSourceInfo: DataSourceInfo) {
        completedSubject.onNext(dataSourceInfo)
    }

    /**
     * Public, unlike the internal emit methods, so code outside this module can also push an error
     * tagged with a source.
     */
    fun emitLoadError(error: IOException, dataSourceInfo: DataSourceInfo) {
        errorSubject.onNext(dataSourceInfo to error)
    }

     internal fun emitLoadStarted(dataSourceInfo: DataSourceInfo) {
        startedSubject.onNext(dataSourceInfo)
    }

     internal fun emitUpstreamDiscarded(dataSourceInfo: DataSourceInfo) {
        discardedSubject.onNext(dataSourceInfo)
    }

    /**
     * PublishSubject keeps no history, so a subscriber sees only errors emitted after it
     * subscribes.
     */
    fun observeLoadErrors(): Observable<Pair<DataSourceInfo, IOException>> {
        return errorSubject.share()
    }
}
