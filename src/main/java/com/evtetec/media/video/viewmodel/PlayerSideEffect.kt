/*
 * Defines the one-off effects the player view model can emit alongside state updates. They cover
 * paywall navigation, roadblock dismissal, sharing, opening a link, entering or leaving
 * presentation mode, and pausing other players.
 */
package com.evtetec.media.video.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.navigation.Arguments

sealed class PlayerSideEffect : SideEffect {

    data class NavigateToPaywall(
        val paywallType: Arguments.SportArguments.PaywallType,
        val meterRemaining: Int?,
        val videoId: String
    ) : PlayerSideEffect()

    object DismissRoadblock : PlayerSideEffect()

    /**
     * Every field has a default, so a Share can be built with no arguments; shareUrl alone may be
     * null.
     */
    data class Share(
        val videoId: String = "",
        val title: String = "",
        val shareUrl: String? = ""
    ) : PlayerSideEffect()

    data class LearnMore(val url: String) : PlayerSideEffect()
    data class EnterPresentationMode(val playerId: String) : PlayerSideEffect()
    data class ExitPresentationMode(val playerId: String) : PlayerSideEffect()

    data class PausePlaybackOthers(val playerId: String) : PlayerSideEffect()
}
