/*
 * Bundles the ad tag, ads loader and view provider that MediaSourceBuilder wraps content with.
 */
package com.evtetec.media.walkman.exoplayer.mediasource

import androidx.media3.common.AdViewProvider
import androidx.media3.exoplayer.source.ads.AdsLoader

internal data class AdMediaSourceConfig(val adTag: String, val adsLoader: AdsLoader, val adViewProvider: AdViewProvider)
