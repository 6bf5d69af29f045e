/*
 * States the control overlay can be in, including seeking and ad playback.
 */
package com.evtetec.media.controls.overlay

internal enum class OverlayState {
    SHOWING,
    HIDING,
    SEEKING,
    AD_PLAYING
}
