/*
 * Adapts the media library's per-source MediaSourceEventListener callbacks onto a shared
 * DataSourceEventHub. One instance is built for one DataSourceInfo, and each callback forwards to
 * the matching hub method with that info attached. The hub can therefore tell sources apart even
 * though the library callbacks never carry it. Most callback arguments are dropped here.
 */
package com.evtetec.media.walkman.exoplayer

import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import com.evtetec.media.walkman.model.DataSourceInfo
import java.io.IOException

class DataSourceEventListener(
    private val dataSourceInfo: DataSourceInfo,
    private val aggregateListener: DataSourceEventHub): MediaSourceEventListener
{
    // This is the only callback that passes its window index, period id and load data on to the
    // hub.
    override fun onDownstreamFormatChanged(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, mediaLoadData: MediaLoadData) {
        aggregateListener.emitDownstreamFormatChanged(windowIndex, mediaPeriodId, mediaLoadData, dataSourceInfo)
    }

    override fun onLoadCanceled(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        aggregateListener.emitLoadCanceled(dataSourceInfo)
    }

    override fun onLoadCompleted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        aggregateListener.emitLoadCompleted(dataSourceInfo)
    }

    // loadEventInfo and wasCanceled are dropped, so in the hub a canceled load error looks the
    // same as any other error.
    override fun onLoadError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        aggregateListener.emitLoadError(error, dataSourceInfo)
    }

    // retryCount is not forwarded, so each retry arrives at the hub as a separate,
    // indistinguishable start.
    override fun onLoadStarted(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, retryCount: Int) {
        aggregateListener.emitLoadStarted(dataSourceInfo)
    }

    // mediaPeriodId is non-null in this callback but is still dropped, and only the source tag
    // reaches the hub.
    override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId, mediaLoadData: MediaLoadData) {
        aggregateListener.emitUpstreamDiscarded(dataSourceInfo)
    }
}
