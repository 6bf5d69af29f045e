/*
 * Declares the single-method hook that turns an ad configuration and a player into an ad
 * controller, or null when there is none.
 */
package com.evtetec.media.player.creation.factories

import com.evtetec.media.player.ads.AdConfig
import com.evtetec.media.player.ads.AdController
import com.evtetec.media.walkman.WalkmanPlayer

fun interface AdFactory {
    fun createAd(adConfig: AdConfig, walkman: WalkmanPlayer, adGracePeriodInterval: Int): AdController?
}
