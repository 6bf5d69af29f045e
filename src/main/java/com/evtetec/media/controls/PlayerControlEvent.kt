/*
 * Defines the closed set of control events a ControlEventSource emits. Events with no data are
 * singleton objects, compared by identity. Events carrying a value are data classes, so two
 * instances with equal fields are equal. Being sealed, a when over these events can be exhaustive
 * without an else branch.
 */
package com.evtetec.media.controls

import android.util.Rational
import com.evtetec.media.common.error.MediaException

sealed class PlayerControlEvent {
    object Skip : PlayerControlEvent()
    object Restart : PlayerControlEvent()
    object Stop : PlayerControlEvent()
    object Forward : PlayerControlEvent()
    object Rewind : PlayerControlEvent()
    object Expand : PlayerControlEvent()
    object Collapse : PlayerControlEvent()
    object Seek : PlayerControlEvent()
    object SeekEnd : PlayerControlEvent()
    object Cast : PlayerControlEvent()
    object PlayQueue : PlayerControlEvent()
    object Share : PlayerControlEvent()
    object Settings : PlayerControlEvent()
    object CaptionSelection : PlayerControlEvent()
    object SeekbarThumb : PlayerControlEvent()
    object Loading : PlayerControlEvent()
    object Back : PlayerControlEvent()
    object Retry : PlayerControlEvent()
    object Exit : PlayerControlEvent()
    object Next : PlayerControlEvent()
    object Previous : PlayerControlEvent()
    object Overflow : PlayerControlEvent()
    object Close : PlayerControlEvent()
    object Info : PlayerControlEvent()
    object Dismiss : PlayerControlEvent()
    object FastForward : PlayerControlEvent()
    object SeekStarted : PlayerControlEvent()
    object SeekCompleted : PlayerControlEvent()
    object ControlsShown : PlayerControlEvent()
    object ControlsHidden : PlayerControlEvent()


    data class Pause(val fromUser: Boolean = false) : PlayerControlEvent()
    data class Bookmark(val bookmarked: Boolean) : PlayerControlEvent()
    data class ToggleMute(val muted: Boolean) : PlayerControlEvent()
    data class ToggleSettings(val visible: Boolean) : PlayerControlEvent()
    data class TogglePresentationMode(val activated: Boolean) : PlayerControlEvent()
    /**
     * Rational holds the ratio as a numerator and denominator pair, for example 16 and 9.
     */
    data class AspectRatioChanged(val ratio: Rational) : PlayerControlEvent()
    data class ClosedCaptionChanged(val activated: Boolean) : PlayerControlEvent()
    data class AdPlayback(val adPlaying: Boolean) : PlayerControlEvent()
    data class LearnMore(val url: String) : PlayerControlEvent()
    /**
     * Unlike Pause and Play, Replay defaults fromUser to true, so a bare Replay() counts as
     * user-initiated.
     */
    data class Replay(val fromUser: Boolean = true) : PlayerControlEvent()
    data class Play(val fromUser: Boolean = false) : PlayerControlEvent()
    /**
     * Wraps a MediaException so player errors travel on the same stream as control events.
     */
    data class PlayerException(val mediaException: MediaException) : PlayerControlEvent()
}
