/*
 * Bundles the URL to play with its format settings and ad configuration.
 */
package com.evtetec.media.playbacksession.model

import com.evtetec.media.player.ads.AdConfig
import java.net.URL

data class PlaybackSession(
    val playbackUrl: URL,
    val playbackConfig: PlaybackConfig,
    val adConfig: AdConfig,
)
