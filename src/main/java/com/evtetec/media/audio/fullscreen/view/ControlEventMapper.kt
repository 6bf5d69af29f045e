/*
 * Converts player control events into PlayerInteractionEvent dispatches on an event chain node.
 * sendControlEvent maps a subset of PlayerControlEvent cases to one PlayerAction each and
 * dispatches the result through the given courier, while every other case dispatches nothing. It
 * keeps no state, so each call handles exactly one control event independently of earlier calls.
 */
package com.evtetec.media.audio.fullscreen.view

import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.events.PlayerAction
import com.evtetec.dtci.cuento.telx.media.events.PlayerInteractionEvent
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.controls.PlayerControlEvent.*

fun sendControlEvent(courier: EventChainNode, event: PlayerControlEvent) {
    when (event) {
        is Play -> {
            // Play is dispatched only when fromUser is true, so a Play whose fromUser is false
            // produces no event.
            if (event.fromUser) {
                courier.dispatch(
                    PlayerInteractionEvent(PlayerAction.PLAY)
                )
            }
        }
        is Pause -> {
            // Same rule as Play: a Pause that is not from the user is dropped.
            if (event.fromUser) {
                courier.dispatch(
                    PlayerInteractionEvent(PlayerAction.PAUSE)
                )
            }
        }
        // Forward maps to FAST_FORWARD; the separate FastForward case below is not reported.
        Forward -> {
            courier.dispatch(
                PlayerInteractionEvent(PlayerAction.FAST_FORWARD)
            )
        }
        Rewind -> {
            courier.dispatch(
                PlayerInteractionEvent(PlayerAction.REWIND)
            )
        }
        Seek -> {
            courier.dispatch(
                PlayerInteractionEvent(PlayerAction.SEEK)
            )
        }
        is Replay -> {
            courier.dispatch(
                PlayerInteractionEvent(PlayerAction.REPLAY)
            )
        }
        // Dismiss is reported as EXIT, whereas the Exit and Close cases are not reported.
        Dismiss -> {
            courier.dispatch(
                PlayerInteractionEvent(PlayerAction.EXIT)
            )
        }
        Retry -> {
            courier.dispatch(
                PlayerInteractionEvent(PlayerAction.RETRY)
            )
        }
        Cast -> {
            courier.dispatch(
                PlayerInteractionEvent(PlayerAction.CAST)
            )
        }
        Overflow -> {
            courier.dispatch(
                PlayerInteractionEvent(PlayerAction.OVERFLOW)
            )
        }
        // Each case from here to the end, including AspectRatioChanged and ClosedCaptionChanged,
        // dispatches nothing.
        Back,
        is Bookmark,
        Next,
        Previous,
        Restart,
        Skip,
        Share,
        Stop,
        SeekEnd,
        Info,
        is AdPlayback,
        Expand,
        Collapse,
        is LearnMore,
        is PlayerException,
        is TogglePresentationMode,
        is ToggleSettings,
        is ToggleMute,
        PlayQueue,
        Settings,
        CaptionSelection,
        SeekbarThumb,
        Loading,
        Exit,
        Close,
        FastForward,
        SeekStarted,
        SeekCompleted,
        ControlsShown,
        ControlsHidden -> {
            // these events are not reported
        }
        is AspectRatioChanged -> {
            // not reported
        }
        is ClosedCaptionChanged -> {
            // not reported
        }
    }
}
