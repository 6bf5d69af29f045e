package com.evtetec.media.player.base.model

import com.evtetec.media.player.ads.AdBreak2
import com.evtetec.media.player.ads.AdInfo
import com.evtetec.media.plugin.model.AdBreakData2
import com.evtetec.media.plugin.model.AdData

/**
 * Positional arguments, so reordering AdBreakData2's constructor parameters can silently swap
 * values of matching types.
 */
internal fun AdBreak2.toAdInfoModel() =
    AdBreakData2(id, totalDuration, adRollType, deliveryType)

internal fun AdInfo.toSessionModel() =
    with(ad) {
        AdData(
            id = id,
            adId = adId,
            clientAdId = clientAdId,
            adIndex = index,
            breakIndex = adBreakIndex,
            breakSize = adBreakSize,
            adRollType = adRollType,
            duration = duration,
            primaryMediaId = primaryMediaId,
            rawPrimaryMediaId = rawPrimaryMediaId,
            positionInBreak = positionInBreak,
            positionInBreakMS = positionInBreakMS,
            durationFromBreakMS = durationFromBreakMS,
            durationExtension = durationExtension,
            lineupId = asset?.assetName,
            breakTotalDuration = breakTotalDuration,
            adTitle = title,
            averageBitrate = asset?.bitrate,
            resolution = dimensions?.let { dimensions ->
                dimensions.width to dimensions.height
            }
        )
    }
