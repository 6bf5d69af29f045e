/*
 * Extension helpers that look up breaks and ads in a list of ad breaks by ad identity, playback
 * position or asset id. Most lookups fall back to the shared empty break or ad;
 * findAdBreakAtPosition returns null instead.
 */
package com.evtetec.media.player.ads.preplay

import com.evtetec.media.player.ads.Ad2
import com.evtetec.media.player.ads.AdBreak2
import kotlin.math.abs

fun List<AdBreak2>.findAdBreakForAd(ad: Ad2) = asSequence()
    .flatMap { adBreak -> (adBreak.adGroups ?: emptyList()).map { adBreak to it } }
    .flatMap { (adBreak, adGroup) -> (adGroup.ads ?: emptyList()).map { adBreak to it } }
    .firstOrNull { it.second == ad }
    ?.first
    ?: ServerSideAdsManager.EMPTY_AD_BREAK

/**
 * Both bounds are inclusive, so position 10 matches a break with start 10 and stop 10.
 */
fun List<AdBreak2>.findAdBreakAtPosition(position: Int) =
    firstOrNull { it.start <= position && position <= it.stop }

/**
 * Takes the break whose start is nearest the position, then that break's group whose first ad has
 * this id and starts nearest; a null assetId yields the empty ad.
 */
fun List<AdBreak2>.findAdForAsset(position: Int, assetId: String?) = this
    .takeIf { assetId != null }
    ?.minByOrNull { abs(position - it.start) }
    ?.adGroups
    ?.filter { adGroup ->
        val firstAd = adGroup.ads?.firstOrNull()
        val adAssetId = firstAd?.id
        adAssetId == assetId
    }
    ?.minByOrNull { abs(position - (it.ads?.firstOrNull() ?: ServerSideAdsManager.EMPTY_AD).start) }
    ?.ads
    ?.firstOrNull()
    ?: ServerSideAdsManager.EMPTY_AD

/**
 * Returns the last break in list order that starts strictly before position.
 */
fun List<AdBreak2>.findPreviousAdBreak(position: Int): AdBreak2 =
    lastOrNull { it.start < position } ?: ServerSideAdsManager.EMPTY_AD_BREAK

fun AdBreak2?.countAds(): Int = this?.adGroups?.sumOf { it.ads?.size ?: 0 } ?: 0

/**
 * Gives a 1-based index matched by start and stop; an ad not found makes indexOfFirst -1, so 0.
 */
fun Ad2.getAdPosition(adBreaks: List<AdBreak2>) =
    (adBreaks.findAdBreakForAd(this).adGroups
        ?.flatMap { ag -> ag.ads ?: listOf() }
        ?.indexOfFirst { it.start == start && it.stop == stop } ?: 0) + 1
