/*
 * Converts player ad models into plugin ad models: an ad break is copied field by field, and an ad
 * is flattened into one AdData from its inner ad object, asset info and dimensions.
 */
package com.evtetec.media.player.base.model

import com.evtetec.media.player.ads.AdBreak2
import com.evtetec.media.player.ads.AdInfo
import com.evtetec.media.plugin.model.AdBreakData
import com.evtetec.media.plugin.model.AdData

/**
 * Positional arguments, so reordering AdBreakData's constructor parameters can silently swap
 * values of matching types.
 */
internal fun AdBreak2.toAdInfoModel() =
    AdBreakData(id, totalDuration, adRollType, deliveryType)

/**
 * Every field is read from the inner ad through with, so the names refer to the ad and not to the
 * AdInfo wrapper.
 */
internal fun AdInfo.toSessionModel() =
    with(ad) {
        AdData(
            id = id,
            creativeId = creativeId,
            index = index,
            adBreakIndex = adBreakIndex,
            adBreakSize = adBreakSize,
            adRollType = adRollType,
            duration = duration,
            deliveryType = deliveryType,
            system = system,
            isAdSlateType = isAdSlateType,
            firstAdSystem = firstAdSystem,
            firstAdId = firstAdId,
            firstCreativeId = firstCreativeId,
            stitcherName = stitcherName,
            assetName = assetInfo?.assetName,
            mediaFileApiFramework = mediaFileApiFramework,
            streamUrl = streamUrl,
            creativeUrl = creativeUrl,
            bitrate = assetInfo?.bitrate,
            size = dimensions?.let { dimensions ->
                dimensions.width to dimensions.height
            }
        )
    }
