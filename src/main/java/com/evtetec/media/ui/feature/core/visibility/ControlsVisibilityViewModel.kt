/*
 * Decides whether the player controls and ad controls are shown by combining visibility requests
 * kept in a map keyed by feature string. Events, playback-state changes and accessibility changes
 * each write or remove one entry through setVisibilityState. Each write reruns
 * updateControlsVisibility, where FORCE_HIDE beats FORCE_SHOW, which beats the requested value,
 * and a toggle modifier goes to the parent only when the value differs. When the controls are
 * shown and every entry is AUTO_HIDE, one timer hides them after hideTimeout seconds; any other
 * mix cancels the timer.
 */
package com.evtetec.media.ui.feature.core.visibility

import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.actions.NamedAction
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.feature.core.PlayerToggleAdControlsStateModifier
import com.evtetec.media.ui.feature.core.PlayerToggleControlsStateModifier
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import java.util.concurrent.TimeUnit

/**
 * hideTimeout is read as seconds by scheduleAutoHide, so the default gives a 5-second auto-hide.
 */
class ControlsVisibilityViewModel(
    private val accessibilityMonitor: AccessibilityMonitor,
    private val hideTimeout: Long = 5L,
) : BaseFeatureViewModel() {

    /**
     * The default AUTO_HIDE entry lets auto-hide run when no feature has asked for more. An empty
     * map still counts as all AUTO_HIDE, because all() on no values is true.
     */
    private val visibilityStates: MutableMap<String, VisibilityState> = mutableMapOf(
        "feature key default" to VisibilityState.AUTO_HIDE,
    )

    /**
     * Holds the pending hide countdown; it is null, or disposed, when no auto-hide is scheduled.
     */
    private var hideTimer: Disposable? = null

    private fun scheduleAutoHide() {
        // Disposing the old timer first makes each new show restart the full countdown instead of
        // leaving earlier timers running.
        hideTimer?.dispose()
        // Observable.timer emits off the main thread, so the hide is moved to the main thread
        // before it changes parent state.
        hideTimer = Observable.timer(hideTimeout, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onHideTimerElapsed)
    }

    private fun onHideTimerElapsed(elapsed: Long) {
        // The map is checked again when the timer fires, because a non-AUTO_HIDE request may have
        // arrived during the countdown.
        val shouldAutoHide = visibilityStates.values.all {
            it == VisibilityState.AUTO_HIDE
        }

        if (shouldAutoHide) {
            updateControlsVisibility(showRequest = false)
        }
    }

    private fun updateControlsVisibility(showRequest: Boolean) {
        var show = showRequest

        // Precedence example: with {default: AUTO_HIDE, playback: FORCE_SHOW} and showRequest
        // false, show becomes true; adding any FORCE_HIDE entry makes it false.
        if (visibilityStates.values.any { it == VisibilityState.FORCE_HIDE }) {
            show = false
        } else if (visibilityStates.values.any { it == VisibilityState.FORCE_SHOW }) {
            show = true
        }

        // Ad controls follow only FORCE_HIDE, so user toggles and auto-hide leave them visible.
        val showAdControls = !visibilityStates.values.any { it == VisibilityState.FORCE_HIDE }

        // Comparing with the current state means a modifier is applied only on a real change.
        if (show != parent.playerViewState.player.showControls) {
            parent.applyModifier(
                PlayerToggleControlsStateModifier(show)
            )
        }

        if (showAdControls != parent.playerViewState.player.adState.showAdControls) {
            parent.applyModifier(
                PlayerToggleAdControlsStateModifier(showAdControls)
            )
        }

        // With {default: AUTO_HIDE, accessibility: PERSIST}, the visible controls keep no timer
        // and stay up until toggled.
        if (show && visibilityStates.values.all { it == VisibilityState.AUTO_HIDE }) {
            scheduleAutoHide()
        } else {
            hideTimer?.dispose()
            hideTimer = null
        }
    }

    /**
     * The default showRequest keeps the current visibility, so a state change alone moves the
     * controls only when a forced state overrides it.
     */
    private fun setVisibilityState(
        featureKey: String,
        visibilityState: VisibilityState?,
        showRequest: Boolean = parent.playerViewState.player.showControls,
    ) {

        if (visibilityState != null) {
            visibilityStates[featureKey] = visibilityState
        } else if (visibilityStates.containsKey(featureKey)) {
            visibilityStates.remove(featureKey)
        }
        updateControlsVisibility(showRequest)
    }

    private fun extractEnabled(it: AccessibilityAction) = it.isEnabled

    /**
     * When accessibility turns off, only its key is removed. If the controls are visible and the
     * remaining entries are all AUTO_HIDE, the hide timer starts again.
     */
    private fun onAccessibilityChanged(enabled: Boolean) {
        if (enabled) {
            setVisibilityState(
                featureKey = "feature key accessibility",
                visibilityState = VisibilityState.PERSIST,
                showRequest = true
            )
        } else {
            setVisibilityState(
                featureKey = "feature key accessibility",
                visibilityState = null
            )
        }
    }

    /**
     * BUFFERING and READY are dropped, so the playback entry set by the last other state stays in
     * place through them.
     */
    private fun isNotBufferingOrReady(it: PlayerState): Boolean =
        it != PlayerState.BUFFERING && it != PlayerState.READY

    /**
     * PAUSED keeps the controls up without forcing them, ENDED forces them shown and UNKNOWN
     * forces both kinds hidden. Any other state, null included, removes the playback entry.
     */
    private fun applyPlaybackStatus(status: PlayerState?) {
        when (status) {
            PlayerState.PAUSED -> setVisibilityState(
                featureKey = "feature key playback status",
                visibilityState = VisibilityState.PERSIST,
                showRequest = true,
            )
            PlayerState.ENDED -> setVisibilityState(
                featureKey = "feature key playback status",
                visibilityState = VisibilityState.FORCE_SHOW,
                showRequest = true,
            )
            PlayerState.UNKNOWN -> setVisibilityState(
                featureKey = "feature key playback status",
                visibilityState = VisibilityState.FORCE_HIDE,
                showRequest = false
            )
            else -> setVisibilityState(
                featureKey = "feature key playback status",
                visibilityState = null
            )
        }
    }

    override fun onEvent(event: Action2) {
        super.onEvent(event)

        when (event) {
            is PlayerActions.AttachPlayer, is NamedAction -> {
                // Attaching a player or a named action asks for the controls to be shown.
                updateControlsVisibility(showRequest = true)
            }
            is PlayerAction -> {
                // A player action asks for the opposite of the current visibility, like a user
                // toggle, but a FORCE_SHOW or FORCE_HIDE entry overrides it.
                updateControlsVisibility(showRequest = !parent.playerViewState.player.showControls)
            }
            is SetControlVisibilityStateAction -> {
                setVisibilityState(event.featureKey, event.visibilityState)
            }
            is PlayerActions.DetachPlayer -> {
                // The accessibility key is dropped without its own update; the FORCE_HIDE write
                // that follows recomputes once and cancels any hide timer.
                visibilityStates.remove("feature key accessibility")
                setVisibilityState(
                    featureKey = "feature key playback status",
                    visibilityState = VisibilityState.FORCE_HIDE,
                    showRequest = false
                )
            }
            else -> {

            }
        }
    }

    override fun unbind() {
        // Cancels a pending hide so it cannot fire after the view model is unbound.
        hideTimer?.dispose()
        super.unbind()
    }

    /**
     * startWith gives both streams the current player state and accessibility status, so the
     * controls match them before the first change arrives.
     */
    override fun MediaPlayer.onPlayerChanged() {
        val player: MediaPlayer = this
        // Observe playback state to force show/hide controls
        disposables += player.playbackEventObservable()
            .startWith(player.playerState)
            .filter(::isNotBufferingOrReady)
            .subscribeNext(::applyPlaybackStatus)

        // Observe accessibility service status to keep controls from auto-hiding
        disposables += accessibilityMonitor.observe()
            .map(::extractEnabled)
            .startWith(accessibilityMonitor.isAccessibilityEnabled())
            .subscribeNext(::onAccessibilityChanged)
    }

}
