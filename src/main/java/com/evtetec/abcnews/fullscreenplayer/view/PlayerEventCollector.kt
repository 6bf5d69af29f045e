/*
 * Connects the player's action flow to the fullscreen view. Each emitted Action2 becomes zero or
 * more FullscreenIntent values pushed onto the view's eventSubject. Exit and minimize both close
 * the screen.
 */
package com.evtetec.abcnews.fullscreenplayer.view

import com.evtetec.abcnews.fullscreenplayer.FullscreenIntent
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.DismissReason
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.feature.ads.LearnMoreAction
import com.evtetec.media.ui.feature.controls.experience.MinimizeAction
import com.evtetec.media.ui.feature.navigation.ExitAction
import com.evtetec.media.ui.feature.share.ShareAction
import com.evtetec.prism.cards.compose.ui.video.controls.EpeAction
import kotlinx.coroutines.flow.FlowCollector

class PlayerEventCollector(private val view: FullscreenPlayerView) : FlowCollector<Action2> {
    override suspend fun emit(event: Action2) {
        handleEvent(event)
    }

    private suspend fun handleEvent(event: Action2) {
        // Used as a statement, so action types not listed here are dropped.
        when (event) {
            is ExitAction, is MinimizeAction -> {
                view.eventSubject.onNext(FullscreenIntent.Close)
            }

            is EpeAction -> {
                // Acts only when the player view model has an id. It sends the extended-player
                // intent, then close, then deactivates the player with the same-content navigation
                // reason.
                view.playerViewModel.id?.let {
                    view.eventSubject.onNext(FullscreenIntent.ExtendedPlayer(it))
                    view.eventSubject.onNext(FullscreenIntent.Close)
                    view.playerViewModel.sendEvent(
                        PlayerActions.Deactivate(DismissReason.NAVIGATION_SAME_CONTENT)
                    )
                }
            }

            is LearnMoreAction -> {
                view.eventSubject.onNext(FullscreenIntent.OpenBrowser(event.url))
            }

            is ShareAction -> {
                // Sharing is skipped when the id is null. The title and URL come from the action
                // itself.
                view.playerViewModel.id?.let {
                    view.eventSubject.onNext(FullscreenIntent.Share(it, event.title, event.url))
                }
            }
        }
    }
}
