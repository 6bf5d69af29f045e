package com.evtetec.mvi

/**
 * This is the immutable state that is pushed to the [MviView] to render the view.
 */
interface MviViewState
