/*
 * Turns each player side effect passed to consume into one outbound action. Presentation-mode
 * changes go out as video relay events, and pausing other players goes out as a player command.
 * The remaining cases lead to paywall or browser navigation, a share sheet, or finishing the
 * activity. The when is used as a statement, so a side effect that matches no branch does nothing.
 */
package com.evtetec.media.video.router

import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.media.common.relay.PlayerCommand
import com.evtetec.media.common.relay.PlayerCommandRelay
import com.evtetec.media.video.relay.VideoEventRelay
import com.evtetec.media.video.relay.VideoRelayEvent
import com.evtetec.media.video.viewmodel.PlayerSideEffect
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.navigation.Arguments.DetailArguments
import com.evtetec.navigation.Arguments.SportArguments
import com.evtetec.navigation.DetailNavigator
import com.evtetec.navigation.SportNavigator
import com.evtetec.share.ShareData

/**
 * Routes player side effects to the video event relay, the player command relay,
 * the paywall and browser navigators, the share helper or the activity helper.
 */
class VideoSideEffectHandler(
    private val videoEventRelay: VideoEventRelay,
    private val mediaPlayerCommandRelay: PlayerCommandRelay,
    private val paywallNavigator: SportNavigator,
    private val activityHelper: ActivityHelper,
    private val shareHelper: ShareLauncher,
    private val browserNavigator: DetailNavigator?
) : SideEffectHandler {

    override fun consume(sideEffect: SideEffect) {
        when(sideEffect) {

            is PlayerSideEffect.EnterPresentationMode -> videoEventRelay.emit(VideoRelayEvent.EnterPresentationMode(sideEffect.playerId))
            is PlayerSideEffect.ExitPresentationMode -> videoEventRelay.emit(VideoRelayEvent.ExitPresentationMode(sideEffect.playerId))
            is PlayerSideEffect.NavigateToPaywall -> {
                // An empty video id means the paywall is shown in meter mode
                val isMeter = sideEffect.videoId.isEmpty()
                // Example: an empty videoId with meterRemaining 3 gives METER mode and a rollover
                // count of 3. Any non-empty id gives DEFAULT mode and a count of 0, whatever
                // meterRemaining holds.
                paywallNavigator.navigate(
                    SportArguments(
                        source = sideEffect.paywallType,
                        mediaId = sideEffect.videoId,
                        30845,
                        sportMode = if (isMeter) SportArguments.Mode.METER else SportArguments.Mode.DEFAULT,
                        sportsMeterRolloverCount = if (isMeter) sideEffect.meterRemaining else 0,
                        false,
                        deeplink = "video"
                    )
                )
            }
            is PlayerSideEffect.PausePlaybackOthers -> {
                // This goes through the shared player command relay, not the video event relay,
                // and carries the id of the player that raised the side effect.
                mediaPlayerCommandRelay.emitCommand(PlayerCommand.PauseOthers(sideEffect.playerId))
            }

            is PlayerSideEffect.Share -> shareVideo(sideEffect)
            // DismissRoadblock is matched by value rather than by type, and it closes the hosting
            // activity.
            PlayerSideEffect.DismissRoadblock -> activityHelper.finish()
            is PlayerSideEffect.LearnMore -> {
                // When no browser navigator was supplied, LearnMore does nothing.
                browserNavigator?.navigate(
                    DetailArguments(url = sideEffect.url)
                )
            }
        }

    }

    /**
     * The title serves as both subject and text. A null or blank shareUrl becomes an empty link,
     * so ShareData gets a non-null string.
     */
    private fun shareVideo(sideEffect: PlayerSideEffect.Share) {
        val data = ShareData(
            subject = sideEffect.title,
            text = sideEffect.title,
            linkUrl = if (sideEffect.shareUrl.isNullOrBlank()) "" else sideEffect.shareUrl
        )
        shareHelper.shareCustomContent(data, sideEffect.videoId, "video")
    }
}
