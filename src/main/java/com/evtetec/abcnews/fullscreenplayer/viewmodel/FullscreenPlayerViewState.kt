/*
 * Holds the single flag that tells the fullscreen screen to close; it starts false.
 */
package com.evtetec.abcnews.fullscreenplayer.viewmodel

import com.evtetec.mvi.MviViewState

data class FullscreenPlayerViewState(
    val shouldClose: Boolean = false
) : MviViewState
