/*
 * Connects a player screen to its activity's picture-in-picture mode from inside Compose. An
 * effect keyed on whether the PiP state is open reruns registerPip at each change of that flag.
 * While open, it hides the player controls, registers a receiver that forwards media-control
 * events to the view model, and turns player status into one play or pause remote action. While
 * closed, it calls onEnterPip for each PictureInPictureAction event. Disposal cancels the running
 * collector, unregisters the receiver and may report a manual close to the tracker.
 */
package com.evtetec.media.ui.feature.pictureinpicture

import android.app.Activity
import android.app.PictureInPictureParams
import android.app.RemoteAction
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.evtetec.extensions.PipParamsBuilders
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.core.visibility.SetControlVisibilityStateAction
import com.evtetec.media.ui.feature.core.visibility.VisibilityState
import com.evtetec.media.ui.feature.pictureinpicture.extensions.updatePictureInPictureParams
import com.evtetec.media.ui.feature.pictureinpicture.receiver.MediaControlReceiver
import com.evtetec.media.ui.feature.pictureinpicture.receiver.MediaControlType
import com.evtetec.media.ui.feature.pictureinpicture.receiver.registerMediaControlReceiver
import com.evtetec.media.ui.feature.pictureinpicture.receiver.toRemoteAction
import com.evtetec.mvi.relay.PictureInPictureModeChanged
import com.evtetec.mvi.relay.PipState
import io.reactivex.subjects.BehaviorSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
fun PictureInPictureCompanion(
    pipState: PipState,
    playerViewModel: FeatureViewModel,
    tracker: PipTracker,
    pictureInPictureSubject: BehaviorSubject<PictureInPictureModeChanged>? = null,
    onEnterPip: () -> Unit,
) {
    // The holder is remembered so it survives recomposition, but dispose always resets it to null,
    // so each open run registers a new receiver.
    val receiverState = remember { mutableStateOf(PictureInPictureActionsReceiverHolder(null)) }
    val coroutineScope = rememberCoroutineScope()
    val context = LocalContext.current
    // The key is only the open flag, so a new PipState with the same flag neither restarts the
    // effect nor reaches the tracker.
    DisposableEffect(pipState.isOpened()) {
        registerPip(
            context,
            playerViewModel,
            pipState,
            receiverState,
            coroutineScope,
            tracker,
            onEnterPip,
            pictureInPictureSubject,
            this,
        )
    }
}

private fun registerPip(
    context: Context,
    playerViewModel: FeatureViewModel,
    pipState: PipState,
    state: MutableState<PictureInPictureActionsReceiverHolder>,
    coroutineScope: CoroutineScope,
    tracker: PipTracker,
    onEnterPip: () -> Unit,
    pictureInPictureSubject: BehaviorSubject<PictureInPictureModeChanged>?,
    scope: DisposableEffectScope,
): DisposableEffectResult {
    // Walk the context wrappers up to the hosting activity.
    var currentContext: Context? = context
    // Stops at the first Activity or at a context that wraps nothing further; in the second case
    // the cast below fails and error() throws IllegalStateException.
    while (currentContext is ContextWrapper) {
        if (currentContext is Activity) break
        currentContext = currentContext.baseContext
    }
    val activity =
        currentContext as? Activity
            ?: error("findActivity<T>() should be called in the context of an ${Activity::class.java}")
    // When open this sends FORCE_HIDE under the "PiP" key; when closed it sends null for the same
    // key.
    playerViewModel.sendEvent(
        SetControlVisibilityStateAction(
            "PiP",
            if (pipState.isOpened()) VisibilityState.FORCE_HIDE else null,
        ),
    )
    // Both branches assign it, so dispose can cancel whichever collector this run started.
    val job: Job
    if (pipState.isOpened()) {
        if (state.value.receiver == null) {
            val receiver =
                MediaControlReceiver { event ->
                    playerViewModel.sendEvent(event)
                }
            receiver.registerMediaControlReceiver(activity)
            state.value = PictureInPictureActionsReceiverHolder(receiver)
        }
        // Every emission of the view state, even one with an unchanged status, rebuilds and pushes
        // the PiP params.
        job = coroutineScope.launch {
            playerViewModel
                .viewStateFlow
                .map { it.player.status }
                .collect {
                    handleStatus(activity, it)
                }
        }
    } else {
        // The event's contents are ignored; every matching event calls onEnterPip once.
        job = coroutineScope.launch {
            playerViewModel
                .events
                .filterIsInstance<PictureInPictureAction>()
                .collect {
                    onEnterPip()
                }
        }
    }
    // Called once per effect run: on first composition and after each change of the open flag.
    tracker.trackState(pipState)
    return object : DisposableEffectResult {
        override fun dispose() {
            job.cancel()
            // The collector is cancelled first, so no event reaches the view model through a
            // receiver that is being torn down.
            disposePip(
                tracker = tracker,
                pictureInPictureSubject = pictureInPictureSubject,
                onUnregisterReceiver = {
                    val currentReceiver = state.value.receiver
                    if (currentReceiver != null) {
                        activity.unregisterReceiver(currentReceiver)
                    }
                    state.value = PictureInPictureActionsReceiverHolder(null)
                },
            )
        }
    }
}

private fun disposePip(
    tracker: PipTracker,
    pictureInPictureSubject: BehaviorSubject<PictureInPictureModeChanged>?,
    onUnregisterReceiver: () -> Unit,
) {
    // Reads the subject's latest value; a null subject or no value yet skips the extra report.
    val observedPipState = pictureInPictureSubject?.value?.pipState
    if (observedPipState == PipState.Closed.ManuallyClosed) {
        tracker.trackState(PipState.Closed.ManuallyClosed)
    }
    onUnregisterReceiver()
}

private fun handleStatus(
    activity: Activity,
    status: PlayerState,
) {
    activity.updatePictureInPictureActions(status)
}

private fun Activity.updatePictureInPictureActions(status: PlayerState) {
    // For example, PLAYING gives a PAUSE button and PAUSED gives PLAY; any other status returns
    // early and leaves the current actions as they are.
    val type =
        when (status) {
            PlayerState.PLAYING -> MediaControlType.PAUSE
            PlayerState.PAUSED -> MediaControlType.PLAY
            else -> return
        }
    // RemoteAction and PictureInPictureParams need API 26, so older devices get no action update.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val actions = listOf(type.toRemoteAction(this))
        updatePictureInPictureParams {
            buildPipParams(actions)
        }
    }
}

/**
 * Sets only the action list, which here always holds exactly one action.
 */
private fun buildPipParams(list: List<RemoteAction>): PictureInPictureParams =
    PipParamsBuilders.createBuilder()
        .setActions(list)
        .build()
