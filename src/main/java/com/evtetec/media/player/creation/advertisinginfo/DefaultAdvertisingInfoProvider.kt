/*
 * Builds advertising info straight from the media item, with no network or async work, so the
 * returned Single has already completed. The delivery method is "live" for live streams and "vod"
 * for every other stream type. Affiliate comes from the item's network, and base and custom
 * targeting maps come from the item's own advertising info, each falling back to an empty map when
 * absent.
 */
package com.evtetec.media.player.creation.advertisinginfo

import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.datasource.model.StreamType
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import io.reactivex.Single

class DefaultAdvertisingInfoProvider : AdvertisingInfoProvider {
    override fun getAdvertisingInfo(
        mediaItem: MediaItem,
        authorizationPayload: AuthorizationPayload
    ): Single<AdvertisingInfo> {
        val streamAllocation: String =
            if (mediaItem.streamType == StreamType.LIVE) "live"
            else "vod"

        val affiliate = mediaItem.network?.affiliate
        val provider = authorizationPayload.authenticatedProvider
        val clientId: String? = null
        val base: Map<String, Any> = mediaItem.advertisingInfo?.base ?: mapOf()
        val custom: Map<String, Any> = mediaItem.advertisingInfo?.custom ?: mapOf()

        val advertisingInfo = AdvertisingInfo(
            videoDeliveryMethod = streamAllocation,
            affiliate = affiliate,
            base = base,
            custom = custom
        )

        return Single.just(advertisingInfo)
    }
}
