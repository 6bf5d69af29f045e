/*
 * Turns each ID3 slice entry into an asset-info event. It looks up the asset over the network
 * unless the entry's id matches the last asset that was fetched with a result. Entries pass
 * through onBackpressureLatest and then switchMap, so a newer entry drops any lookup still in
 * flight. A failed or slow lookup yields an event with null info and leaves the cache unchanged.
 * The resulting stream is shared.
 */
package com.evtetec.media.walkman.exoplayer.metadata

import com.evtetec.media.player.common.model.AssetInfoPayload
import com.evtetec.media.player.common.model.MediaEvent
import com.evtetec.media.walkman.exoplayer.id3frame.Id3Tag
import com.evtetec.media.walkman.exoplayer.id3frame.UplynkId3FrameSource
import com.evtetec.media.walkman.exoplayer.id3frame.api.AssetInfoApi
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AssetInfoMetadataSource(private val id3FrameSource: UplynkId3FrameSource, private val assetInfoApi: AssetInfoApi = AssetInfoApi.createService()) : MetadataSource {

  private companion object {

    /**
     * Sentinel that cacheAssetInfo compares with == to tell a failed or timed-out lookup from real
     * data.
     */
    private val EMPTY_ASSET_INFO = AssetInfoPayload()
  }

  /**
   * Written only by cacheAssetInfo after a non-empty result, and read by fetchAssetInfo to skip
   * repeat lookups.
   */
  private var cachedAssetId: String? = null
  private var cachedAssetInfo: AssetInfoPayload? = null

  /**
   * Any error, including the 3-second timeout or a failing toAssetInfo, becomes EMPTY_ASSET_INFO,
   * so a lookup never ends the stream with an error.
   */
  private fun loadAssetInfo(assetId: String): Single<AssetInfoPayload> = assetInfoApi.fetchAssetInfo(assetId)
    .map { it.toAssetInfo() }
    .timeout(3, TimeUnit.SECONDS, Schedulers.io())
    .onErrorReturn { EMPTY_ASSET_INFO }
    .subscribeOn(Schedulers.io())

  override fun observeMetadata(): Observable<MediaEvent> {

    fun cacheAssetInfo(tagId: String, rayValue: String, sliceIndex: Int, assetInfo: AssetInfoPayload): MediaEvent.AssetInfo {
      if (assetInfo == EMPTY_ASSET_INFO) {
        return MediaEvent.AssetInfo(tagId, rayValue, sliceIndex, null)
      }
      cachedAssetInfo = assetInfo
      cachedAssetId = tagId
      return MediaEvent.AssetInfo(tagId, rayValue, sliceIndex, assetInfo)
    }

    fun fetchAssetInfo(id3Tag: Id3Tag): org.reactivestreams.Publisher<MediaEvent> {
      val (tagId, rayValue, sliceIndex) = id3Tag
      // On a cache hit the event is emitted at once from the stored payload, with no network call.
      return if (tagId == cachedAssetId) Flowable.just<MediaEvent>(MediaEvent.AssetInfo(tagId, rayValue, sliceIndex, cachedAssetInfo))
      else loadAssetInfo(tagId)
        .map<MediaEvent> { assetInfo -> cacheAssetInfo(tagId, rayValue, sliceIndex, assetInfo) }
        .toFlowable()
    }

    return id3FrameSource.sliceEntries
      .onBackpressureLatest()
      .switchMap { id3Tag -> fetchAssetInfo(id3Tag) }
      .toObservable()
      .share()
  }
}
