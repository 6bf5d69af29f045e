/*
 * Adds IMA ad handling in front of the default ad factory.
 */
package com.evtetec.media.player.creation.ima.factories

import com.evtetec.media.player.ads.AdConfig
import com.evtetec.media.player.ads.AdController
import com.evtetec.media.player.ads.AdType
import com.evtetec.media.player.ads.ima.ImaAdsController
import com.evtetec.media.player.ads.ima.ImaExoPlayer
import com.evtetec.media.player.creation.factories.default_.DefaultAdFactory
import com.evtetec.media.walkman.WalkmanPlayer

class ImaAdFactory : DefaultAdFactory() {
    override fun createAd(adConfig: AdConfig, walkman: WalkmanPlayer, adGracePeriodInterval: Int): AdController? {
        // An IMA config on any other player falls through to the parent, which has no ImaType
        // branch and so returns null. A missing ad tag becomes an empty string.
        return if (adConfig.type == AdType.ImaType && walkman is ImaExoPlayer) {
            ImaAdsController(walkman, adConfig.adTag.orEmpty())
        } else {
            super.createAd(adConfig, walkman, adGracePeriodInterval)
        }
    }
}
