/*
 * Supplies the video player's module: it reads launch arguments from a fragment Bundle, builds
 * helpers such as the side-effect handler and share launcher, and assembles the intent streams
 * that drive PlayerViewModel. The Bundle readers feed createVideoIntent and createViewModelState,
 * which produce the first batch of intents and the starting view state. After start,
 * playerCommands, castIntents, lifecycleIntents, observeIntents and accessibilityIntents turn
 * relay events and system state into PlayerIntent values. playerCommands compares each command's
 * playerId with this player's id, so the id read by readPlayerId must match the one command
 * senders use.
 */
package com.evtetec.media.video.injection

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.CaptioningManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.evtetec.dependencyinjection.MviModule
import com.evtetec.dependencyinjection.SingleIntentStreamFactory
import com.evtetec.dtci.cuento.telx.media.PlayerStartType
import com.evtetec.extension.rx.justObservable
import com.evtetec.helper.activity.ActivityHelper
import com.evtetec.helper.activity.ShareLauncher
import com.evtetec.helper.app.StringHelper
import com.evtetec.courier.EventChainNode
import com.evtetec.log.LogRegistry
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.media.common.relay.PlayerCommand
import com.evtetec.media.common.relay.PlayerCommandRelay
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.media.common.video.model.VideoPlayerConfiguration
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.media.player.creation.cast.isCastAllowed
import com.evtetec.media.video.model.CardStyle
import com.evtetec.media.video.model.PlayerLocation
import com.evtetec.media.video.relay.VideoEventRelay
import com.evtetec.media.video.router.VideoSideEffectHandler
import com.evtetec.media.video.view.PlayerIntent
import com.evtetec.media.video.view.VideoPlayerView
import com.evtetec.media.video.viewmodel.PlayerViewModel
import com.evtetec.media.video.viewmodel.VideoPlayerViewState
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.mvi.relay.ActivityResult
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.LifecycleEvent
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.navigation.DetailNavigator
import com.evtetec.navigation.SportNavigator
import com.solrotix.model.toolbar.ShareApplicationData
import io.reactivex.Observable

/**
 * Binds MviModule to this player's intent, state, view and view-model types, and also implements
 * SingleIntentStreamFactory through createStream.
 */
class VideoInjection : MviModule<PlayerIntent, VideoPlayerViewState, VideoPlayerView, PlayerViewModel>(),
    SingleIntentStreamFactory {

    /**
     * Wraps one intent in an Observable and passes it to selectIntent, so a command aimed at
     * another player yields Pause instead of this intent.
     */
    private fun emitIntent(shouldSend: Boolean, intent: PlayerIntent): Observable<PlayerIntent> = selectIntent(shouldSend, intent.justObservable())

    // Commands not meant for this player are replaced by a Pause intent
    private fun selectIntent(shouldSend: Boolean, intent: Observable<PlayerIntent>): Observable<PlayerIntent> = if (shouldSend) intent else PlayerIntent.Pause.justObservable()

    /**
     * Maps each start reason one-to-one onto the player's start type; the when expression has no
     * else, so it must cover every PlaybackStartReason value.
     */
    private fun toPlayerStartType(startType: PlaybackStartReason) = when (startType) {
        PlaybackStartReason.MANUAL -> PlayerStartType.MANUAL
        PlaybackStartReason.AUTOSTART -> PlayerStartType.AUTOSTART
        PlaybackStartReason.ENDCARD_CONTINUOUS -> PlayerStartType.ENDCARD_CONTINUOUS
        PlaybackStartReason.LIVE_SHOW_BOUNDARY -> PlayerStartType.LIVE_SHOW_BOUNDARY
        PlaybackStartReason.MANUAL_ENDCARD -> PlayerStartType.MANUAL_ENDCARD
        PlaybackStartReason.ERROR_RESTART -> PlayerStartType.ERROR_RESTART
    }

    /**
     * Each relayed command is flatMapped to exactly one intent: the mapped intent when the
     * playerId check passes, otherwise Pause. Example: ToggleMuteAudio(muted = true) sent for
     * player "a" gives ToggleMuteAudio(true) on player "a" and Pause on player "b".
     */
    fun playerCommands(mediaPlayerCommandRelay: PlayerCommandRelay, playerId: String): Observable<PlayerIntent> {
        return mediaPlayerCommandRelay.observeCommands().flatMap {
            // PauseOthers inverts the check, so it applies to every player except the one named;
            // togglePictureInPictureMode has no id check and reaches every player.
            when (it) {
                is PlayerCommand.Pause -> emitIntent(it.playerId == playerId, PlayerIntent.Resume)
                is PlayerCommand.PauseOthers -> emitIntent(it.playerId != playerId, PlayerIntent.Resume)
                is PlayerCommand.ExitPresentationMode -> emitIntent(it.playerId == playerId, PlayerIntent.Dismiss)
                is PlayerCommand.togglePictureInPictureMode -> PlayerIntent.TogglePictureInPictureMode(it.inPictureInPictureMode).justObservable()
                is PlayerCommand.ToggleControls -> emitIntent(it.playerId == playerId, PlayerIntent.ToggleControls(it.enabled))
                is PlayerCommand.ToggleMuteAudio -> emitIntent(it.playerId == playerId, PlayerIntent.ToggleMuteAudio(it.muted))
                is PlayerCommand.PlayContent -> selectIntent(
                    it.playerId == playerId, Observable.just(
                        PlayerIntent.Initialize(playerId, it.mediaId, it.type, it.params, toPlayerStartType(it.startType), it.bingeCount)
                    )
                )
                is PlayerCommand.EnableSkipControls -> emitIntent(it.playerId == playerId, PlayerIntent.EnableSkipControls(it.skipNextEnabled, it.skipPreviousEnabled))
            }
        }
    }

    /**
     * Returns the Bundle's params map, or an empty map when the key is absent or unreadable.
     */
    fun readVideoParams(bundle: Bundle): HashMap<String, Any> {
        val params: HashMap<String, Any>?
        if (Build.VERSION.SDK_INT >= 33) {
            params = bundle.getSerializable("ARGUMENT_PARAMS", HashMap::class.java) as HashMap<String, Any>?
        } else {
            params = bundle.getSerializable("ARGUMENT_PARAMS") as? HashMap<String, Any>
        }
        return params ?: hashMapOf()
    }

    /**
     * Throws IllegalArgumentException when absent; this id is matched against each PlayerCommand's
     * playerId in playerCommands and is set on Initialize.
     */
    fun readPlayerId(bundle: Bundle) = bundle.getString("ARGUMENT_FRAGMENT_PLAYER_ID")
        ?: throw IllegalArgumentException("Missing Argument: ARGUMENT_FRAGMENT_PLAYER_ID")

    /**
     * browserNavigator is nullable and is passed last to VideoSideEffectHandler, after the share
     * helper.
     */
    fun createRouter(
        videoEventRelay: VideoEventRelay,
        mediaPlayerCommandRelay: PlayerCommandRelay,
        paywallNavigator: SportNavigator,
        browserNavigator: DetailNavigator?,
        activityHelper: ActivityHelper,
        shareHelper: ShareLauncher
    ): SideEffectHandler = VideoSideEffectHandler(
        videoEventRelay, mediaPlayerCommandRelay, paywallNavigator,
        activityHelper, shareHelper, browserNavigator
    )

    fun createShareHelper(activityHelper: ActivityHelper, stringHelper: StringHelper, shareApplicationData: ShareApplicationData, courier: EventChainNode): ShareLauncher =
        ShareLauncher(activityHelper, stringHelper, shareApplicationData, courier)

    /**
     * Defaults to false when missing; both skip flags end up in EnableSkipControls in
     * createVideoIntent.
     */
    fun readSkipNextEnabled(bundle: Bundle) = bundle.getBoolean("ARGUMENT_SKIP_NEXT_ENABLED", false)

    fun readSkipPreviousEnabled(bundle: Bundle) = bundle.getBoolean("ARGUMENT_SKIP_PREVIOUS_ENABLED", false)

    /**
     * A missing or mistyped start type falls back to MANUAL, which toPlayerStartType turns into
     * PlayerStartType.MANUAL.
     */
    fun readStartType(bundle: Bundle): PlaybackStartReason {
        val startType = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("ARGUMENT_START_TYPE", PlaybackStartReason::class.java)
        } else {
            bundle.getSerializable("ARGUMENT_START_TYPE") as? PlaybackStartReason
        }
        return startType ?: PlaybackStartReason.MANUAL
    }

    /**
     * Required: an absent type throws IllegalArgumentException rather than defaulting.
     */
    fun readVideoType(bundle: Bundle) = bundle.getString("ARGUMENT_TYPE")
        ?: throw IllegalArgumentException("Missing Argument: ARGUMENT_TYPE")

    fun readVideoId(bundle: Bundle) = bundle.getString("ARGUMENT_FRAGMENT_VIDEO_ID")
        ?: throw IllegalArgumentException("Missing Argument: ARGUMENT_FRAGMENT_VIDEO_ID")

    /**
     * Unlike the start type, origin has no default, so a missing or mistyped value throws.
     */
    fun readVideoOrigin(bundle: Bundle): PlayerLocation {
        val origin = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("ARGUMENT_VIDEO_ORIGIN", PlayerLocation::class.java)
        } else {
            bundle.getSerializable("ARGUMENT_VIDEO_ORIGIN") as? PlayerLocation
        }
        return origin
            ?: throw IllegalArgumentException("Missing Argument: ARGUMENT_VIDEO_ORIGIN")
    }

    fun getAccessibilityManager(application: Application) = application.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    /**
     * Delegates to MviModule's createStream unchanged.
     */
    override fun createStream(owner: ViewModelStoreOwner, intent: MviIntent) = super.createStream(owner, intent)

    fun accessibilityIntents(accessibilityManager: AccessibilityManager): Observable<PlayerIntent> = accessibilityStateFlow(accessibilityManager)

    /**
     * Listens only for activity results with request code 30845; RESULT_OK becomes Ended and any
     * other result code, including a cancel, becomes Loading.
     */
    fun observeIntents(relay: EventBus): Observable<PlayerIntent> {
        return relay.ofType(ActivityResult::class.java)
            .filter { it.requestCode == 30845 }
            .map {
                if (it.resultCode == Activity.RESULT_OK) PlayerIntent.Ended else PlayerIntent.Loading
            }
    }

    /**
     * Defaults to 1 when missing and is passed unchanged to Initialize.
     */
    fun readBingeCount(bundle: Bundle) = bundle.getInt("ARGUMENT_BINGE_COUNT", 1)

    fun getCaptioningManager(activity: Activity) = activity.getSystemService(Context.CAPTIONING_SERVICE) as CaptioningManager

    /**
     * Calls isCastAllowed with an explicit false, while createVideoIntent calls isCastAllowed()
     * with no argument, so the two paths may compute different values.
     */
    private fun buildCastIntent(castConnectionService: CastState, isConnected: Boolean): PlayerIntent {
        val isCastingAllowed = castConnectionService.isCastAllowed(false)
        return PlayerIntent.CastConnectionState(isConnected, castConnectionService.sessionId, isCastingAllowed)
    }

    /**
     * Yields Observable.never() when there is no cast state or casting is disabled, so the stream
     * emits nothing and never completes. Otherwise repeated connection flags are dropped; e.g.
     * true, true, false emits two intents, each reading the current sessionId.
     */
    fun castIntents(
        castConnectionService: CastState?,
        videoPlayerConfiguration: VideoPlayerConfiguration
    ): Observable<PlayerIntent> =
        if (castConnectionService == null || !videoPlayerConfiguration.isCastingEnabled) {
            Observable.never()
        } else {
            castConnectionService.observeConnection()
                .distinctUntilChanged()
                .map { buildCastIntent(castConnectionService, it) }
        }

    /**
     * Captions start from the system CaptioningManager setting at creation; later changes to that
     * setting are not read here.
     */
    fun createViewModelState(captioningManager: CaptioningManager, videoPlayerOrigin: PlayerLocation) = VideoPlayerViewState(
        videoPlayerLocation = videoPlayerOrigin,
        captionsEnabled = captioningManager.isEnabled
    )

    /**
     * Builds the ordered batch the player receives first, wrapped in one InitialIntent: mute and
     * controls come before display state, cast state and Initialize, followed by skip controls and
     * the accessibility flag.
     */
    fun createVideoIntent(
        playerId: String,
        videoId: String,
        videoPlayerOrigin: PlayerLocation,
        mediaPageViewType: CardStyle,
        videoType: String,
        videoParams: HashMap<String, Any>,
        skipNextEnabled: Boolean,
        skipPreviousEnabled: Boolean,
        isMuted: Boolean,
        isOverlayEnabled: Boolean,
        startType: PlaybackStartReason,
        bingeCount: Int,
        isImmersive: ImmersiveType,
        castConnectionService: CastState?,
        accessibilityManager: AccessibilityManager,
        videoPlayerConfiguration: VideoPlayerConfiguration
    ): PlayerIntent {
        val muteIntent = PlayerIntent.ToggleMuteAudio(isMuted)
        val controlsIntent = PlayerIntent.ToggleControls(isOverlayEnabled)
        val updateDisplayIntent = PlayerIntent.UpdateDisplayState(videoPlayerOrigin, mediaPageViewType)
        // With casting disabled this reports not connected and cast allowed true; with it enabled,
        // connected needs a non-null service whose isConnected() is true, and sessionId falls back
        // to "" when there is no service.
        val castIntent = PlayerIntent.CastConnectionState(
            connected = videoPlayerConfiguration.isCastingEnabled &&
                castConnectionService?.isConnected() == true,
            sessionId = castConnectionService?.sessionId ?: "",
            isCastAllowed = if (videoPlayerConfiguration.isCastingEnabled) {
                castConnectionService.isCastAllowed()
            } else true
        )
        val uiLaunchType = toPlayerStartType(startType)
        val initializeIntent = PlayerIntent.Initialize(
            playerId = playerId,
            videoId = videoId,
            type = videoType,
            uiParams = videoParams,
            startType = uiLaunchType,
            bingeCount = bingeCount,
            castAllowed = !videoPlayerConfiguration.isCastingEnabled ||
                castConnectionService.isCastAllowed(),
            isImmersive = isImmersive
        )
        val skipIntents = PlayerIntent.EnableSkipControls(skipNextEnabled = skipNextEnabled, skipPreviousEnabled = skipPreviousEnabled)
        // Read once at creation; later changes arrive through accessibilityIntents.
        val accessibilityEnabled = isAnyServiceEnabled(accessibilityManager)

        return PlayerIntent.InitialIntent(
            listOf(
                muteIntent,
                controlsIntent,
                updateDisplayIntent,
                castIntent,
                initializeIntent,
                skipIntents,
                PlayerIntent.ToggleAccessibilityMode(accessibilityEnabled)
            )
        )
    }

    /**
     * A missing or mistyped value falls back to ImmersiveType.NONE.
     */
    fun readImmersive(bundle: Bundle): ImmersiveType {
        val isImmersive = if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable("ARGUMENT_IS_IMMERSIVE", ImmersiveType::class.java)
        } else {
            bundle.getSerializable("ARGUMENT_IS_IMMERSIVE") as? ImmersiveType
        }

        return isImmersive ?: ImmersiveType.NONE
    }

    fun readIsMuted(bundle: Bundle): Boolean = bundle.getBoolean("ARGUMENT_IS_MUTED", false)

    /**
     * The overlay defaults to true, unlike mute and the skip flags, which default to false.
     */
    fun readOverlayEnabled(bundle: Bundle): Boolean = bundle.getBoolean("ARGUMENT_ENABLE_OVERLAY", true)

    /**
     * Only events that pass both popsOnBackground and isActionable are mapped. The else branch
     * throws for any other LifecycleEvent; doOnError logs the throwable but does not swallow it,
     * so the error still ends the stream for subscribers.
     */
    fun lifecycleIntents(relay: LifecycleEventRelay, activityHelper: ActivityHelper, fragment: Fragment): Observable<PlayerIntent> {
        return relay
            .ofType(LifecycleEvent::class.java)
            .filter { popsOnBackground(it) }
            .filter { isActionable(it, activityHelper) }
            .map {
                when (it) {
                    // When the fragment has no view yet, the start is treated as visible (true).
                    LifecycleEvent.Start -> PlayerIntent.LifecycleStart(fragment.view?.isShown ?: true)
                    LifecycleEvent.Destroy -> PlayerIntent.Stop
                    LifecycleEvent.Pause -> {
                        // Pause carries whether the device is a tablet, taken from activityHelper
                        // at the moment of the event.
                        PlayerIntent.LifecyclePause(activityHelper.isTablet())
                    }

                    LifecycleEvent.Resume -> PlayerIntent.Foreground
                    LifecycleEvent.Stop -> PlayerIntent.Background
                    else -> throw IllegalStateException("Unknown Lifecycle Event")
                }
            }
            .doOnError {
                LogRegistry.debugSink.logThrowable(it)
            }
    }

    /**
     * Required like origin: the elvis applies to the result of either branch, so a missing or
     * mistyped value throws on any API level.
     */
    fun readMediaPageViewType(bundle: Bundle): CardStyle =
        if (Build.VERSION.SDK_INT >= 33) {
            bundle.getSerializable(
                "ARGUMENT_MEDIA_PAGE_VIEW_TYPE", CardStyle::class.java
            )
        } else {
            bundle.getSerializable("ARGUMENT_MEDIA_PAGE_VIEW_TYPE") as? CardStyle
        } ?: throw IllegalArgumentException("Missing Argument: ARGUMENT_MEDIA_PAGE_VIEW_TYPE")
}
