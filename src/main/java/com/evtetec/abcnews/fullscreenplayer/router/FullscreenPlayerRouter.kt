/*
 * Turns side effects from the fullscreen player into navigation or sharing. An open-browser effect
 * goes to the detail navigator with its URL, a share effect goes to the share launcher, and an
 * extended-player effect goes to the player navigator. The router keeps no state, and each call to
 * consume acts on exactly one effect.
 */
package com.evtetec.abcnews.fullscreenplayer.router

import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerSideEffect.ExtendedPlayer as ExtendedPlayerSideEffect
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerSideEffect.OpenBrowser as OpenBrowserSideEffect
import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerSideEffect.Share as ShareSideEffect
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.video.model.PlayerLocation
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.DetailNavigator
import com.evtetec.navigation.PlayerNavigator
import com.evtetec.share.ShareData

class FullscreenPlayerRouter(
    private val shareHelper: ShareLauncher,
    private val browserNavigator: DetailNavigator,
    private val extendedPlayerNavigator: PlayerNavigator
) : SideEffectHandler {

    override fun consume(sideEffect: SideEffect) {
        // Used as a statement, so any side effect type not listed here is ignored without error.
        when (sideEffect) {
            is OpenBrowserSideEffect -> {
                browserNavigator.navigate(Arguments.DetailArguments(url = sideEffect.url))
            }

            is ShareSideEffect -> {
                // The title serves as both subject and text, and a null or blank URL (for example
                // "   ") becomes an empty link string. The video id goes with the fixed content
                // type "video".
                shareHelper.shareCustomContent(
                    ShareData(
                        subject = sideEffect.title,
                        text = sideEffect.title,
                        linkUrl = sideEffect.url?.takeIf { it.isNotBlank() } ?: ""
                    ),
                    sideEffect.videoId,
                    "video"
                )
            }

            is ExtendedPlayerSideEffect -> {
                // Opens the player on the effect's video with null as the second argument, a
                // manual playback start reason and the feature player location.
                extendedPlayerNavigator.navigate(
                    Arguments.PlayerArguments(
                        sideEffect.video,
                        null,
                        PlaybackStartReason.MANUAL.type,
                        playerLocation = PlayerLocation.FEATURE.location,
                    )
                )
            }
        }
    }

}
