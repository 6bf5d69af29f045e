package com.evtetec.abcnews.extendedplayer.injection

import com.evtetec.abcnews.application.injection.CastComponent
import com.evtetec.abcnews.application.injection.NavigationSubcomponent
import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEvent
import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEventRelay
import com.evtetec.abcnews.extendedplayer.routing.ExtendedPlayerSideEffectHandler
import com.evtetec.abcnews.extendedplayer.viewmodel.AutoAdvanceAction.SKIP_NEXT
import com.evtetec.abcnews.extendedplayer.viewmodel.AutoAdvanceAction.VIDEO_COMPLETED
import com.evtetec.abcnews.extendedplayer.viewmodel.ExtendedPlayerViewState
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.OpenBrowser
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.PipMode
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.PlayNextVideo
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.PlayVideo
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.Share
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.UpdatePlaylist
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.UpdateSchedule
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.VideoEnterPresentationMode
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerIntent.VideoExitPresentationMode
import com.evtetec.abcnews.extendedplayer.viewmodel.PlayerViewModel
import com.evtetec.dependencyinjection.InitialAndReconnectStreamFactory
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.log.LogRegistry
import com.evtetec.media.common.relay.PlayerEvent.Complete
import com.evtetec.media.common.relay.PlayerEvent.SkipNext
import com.evtetec.media.common.relay.PlayerEventRelay
import com.evtetec.media.video.relay.VideoEventRelay
import com.evtetec.media.video.relay.VideoRelayEvent
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.relay.ActivityResultEvent
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.view.LifecycleMviView
import io.reactivex.Observable

/**
 * Turns relay and event-bus events into PlayerIntent streams that feed the PlayerViewModel.
 */
class ExtendedPlayerModule : MviModule<PlayerIntent, ExtendedPlayerViewState, LifecycleMviView<PlayerIntent, ExtendedPlayerViewState>, PlayerViewModel>(), InitialAndReconnectStreamFactory {
    fun createRouting(
            navigatorSubcomponent: NavigationSubcomponent,
            shareHelper: ShareLauncher): SideEffectHandler {
        return ExtendedPlayerSideEffectHandler(shareHelper, navigatorSubcomponent.broadcaster())
    }

    fun videoEventIntents(videoEventRelay: VideoEventRelay): Observable<PlayerIntent> =
            videoEventRelay.events.map {
                // This when is an expression with no else branch, so a new VideoRelayEvent type
                // will not compile until it gets a branch here.
                when (it) {
                    is VideoRelayEvent.EnterPresentationMode -> VideoEnterPresentationMode(it.playerId)
                    is VideoRelayEvent.ExitPresentationMode -> VideoExitPresentationMode(it.playerId)
                }
            }

    fun epeEventIntents(epeEventRelay: ExtendedPlayerEventRelay): Observable<PlayerIntent> =
            epeEventRelay.events.map {
                when (it) {
                    is ExtendedPlayerEvent.UpdatePlaylist -> UpdatePlaylist(it.videoIds)
                    // Skipping and completing both become PlayNextVideo. Only the
                    // AutoAdvanceAction tells the two apart.
                    ExtendedPlayerEvent.SkipNext -> PlayNextVideo(SKIP_NEXT)
                    ExtendedPlayerEvent.Completed -> PlayNextVideo(VIDEO_COMPLETED)
                    is ExtendedPlayerEvent.OpenBrowser -> OpenBrowser(it.url)
                    is ExtendedPlayerEvent.UpdateSchedule -> UpdateSchedule(it.airingId)
                    is ExtendedPlayerEvent.ContentChange -> PlayVideo(it.mediaId)
                    is ExtendedPlayerEvent.Share -> Share(it.videoId, it.title, it.url)
                }
            }

    /**
     * The injected intent is passed through unchanged.
     */
    fun provideInitialIntent(initialIntent: PlayerIntent): PlayerIntent {
        return initialIntent
    }

    /**
     * The video id is passed to Initialize without validation, so an empty id is sent on as is.
     */
    fun videoIdIntent(videoId: String): PlayerIntent = PlayerIntent.Initialize(videoId)

    // A completed video only advances the playlist while not casting.
    fun castEventIntents(
        mediaPlayerEventRelay: PlayerEventRelay,
        castSubcomponent: CastComponent
    ): Observable<PlayerIntent> =
        mediaPlayerEventRelay
            .observeEvents()
            .filter { it is Complete && !castSubcomponent.castCreator().isConnected() }
            .map {
                // Cast state is read again for every event. If a cast session connects
                // mid-playback, the next Complete is dropped.
                LogRegistry.warningSink.log("ExtendedPlayerMviIntent $it, play next video")
                PlayNextVideo(VIDEO_COMPLETED)
            }

    fun playbackEndedIntents(
        mediaPlayerEventRelay: PlayerEventRelay
    ): Observable<PlayerIntent> =
        mediaPlayerEventRelay
            .observeEvents()
            .filter { it is SkipNext }
            .map {
                // SkipNext advances whether or not a cast session is connected, unlike Complete in
                // castEventIntents.
                LogRegistry.warningSink.log("ExtendedPlayerMviIntent $it, play next video")
                PlayNextVideo(SKIP_NEXT)
            }

    /**
     * A result with no ARGUMENT_VIDEO_ID extra becomes an empty string and is filtered out, so it
     * never emits. Any non-empty value goes to OpenBrowser unchanged.
     */
    fun intentVideoIdIntents(
        relay: EventBus
    ): Observable<PlayerIntent> =
        relay
            .ofType(ActivityResultEvent::class.java)
            .map { it.intent }
            .map { it.getStringExtra("ARGUMENT_VIDEO_ID").orEmpty() }
            .filter { it.isNotEmpty() }
            .map { OpenBrowser(it) }

    /**
     * Each mode change yields exactly one PipMode intent carrying that change's state and media
     * id.
     */
    fun pictureInPictureIntents(
        pictureInPictureSubject: io.reactivex.subjects.a<PictureInPictureModeChanged>
    ): Observable<PlayerIntent> =
        pictureInPictureSubject.flatMap {
            Observable.just(PipMode(it.pipState, it.mediaId))
        }
}
