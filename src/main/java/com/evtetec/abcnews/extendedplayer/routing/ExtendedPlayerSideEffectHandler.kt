/*
 * Routes each player side effect it recognises to one of two collaborators: OpenBrowser goes to
 * the detail navigator and Share goes to the share launcher. Side effects of any other type fall
 * through the when with no action.
 */
package com.evtetec.abcnews.extendedplayer.routing

import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerSideEffect
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.DetailNavigator
import com.evtetec.share.ShareData

/**
 * Turns the extended player's side effects into browser navigation or a share of the video.
 */
class ExtendedPlayerSideEffectHandler(
    private val shareHelper: ShareLauncher,
    private val browserNavigator: DetailNavigator
) : SideEffectHandler {

    override fun consume(sideEffect: SideEffect) {
        // For a share, the title fills both the subject and the text, and a null url becomes an
        // empty link. The video id and the literal video are passed along unchanged.
        when (sideEffect) {
            is PlayerSideEffect.OpenBrowser ->
                browserNavigator.navigate(Arguments.DetailArguments(url = sideEffect.url))

            is PlayerSideEffect.Share -> shareHelper.shareCustomContent(
                ShareData(
                    subject = sideEffect.title,
                    text = sideEffect.title,
                    linkUrl = sideEffect.url.orEmpty()
                ),
                sideEffect.videoId,
                "video"
            )
        }
    }
}
