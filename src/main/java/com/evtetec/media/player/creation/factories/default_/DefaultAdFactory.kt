/*
 * Chooses an ad controller from the ad configuration's type and passes the player to each one. The
 * grace period goes only to the server-side manager, and unhandled types get no controller. The
 * class is open so that subclasses can handle some types themselves and defer the rest to this
 * selection.
 */
package com.evtetec.media.player.creation.factories.default_

import com.evtetec.media.player.ads.AdConfig
import com.evtetec.media.player.ads.AdController
import com.evtetec.media.player.ads.AdType
import com.evtetec.media.player.ads.assetInfo.AssetInfoAdsManager
import com.evtetec.media.player.ads.dmm.DmmLiveAdsManager
import com.evtetec.media.player.ads.heartbeats.HeartbeatAdTracker
import com.evtetec.media.player.ads.preplay.ServerSideAdsManager
import com.evtetec.media.player.creation.factories.AdFactory
import com.evtetec.media.walkman.WalkmanPlayer

open class DefaultAdFactory : AdFactory {

    override fun createAd(adConfig: AdConfig, walkman: WalkmanPlayer, adGracePeriodInterval: Int): AdController? {
        return when (adConfig.type) {
            AdType.PreplayType -> ServerSideAdsManager(adConfig.adBreaks, walkman, adGracePeriodInterval)
                .takeIf { adConfig.adBreaks.isNotEmpty() }

            AdType.EspnHeartbeatsType -> HeartbeatAdTracker(walkman)
            AdType.AssetInfoType -> AssetInfoAdsManager(walkman)
            AdType.DynamicManifestMarkersType -> DmmLiveAdsManager(walkman)
            else -> null
        }
    }
}
