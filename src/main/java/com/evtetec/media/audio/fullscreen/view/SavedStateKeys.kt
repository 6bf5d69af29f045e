package com.evtetec.media.audio.fullscreen.view

/**
 * Key under which the fullscreen audio view saves its state.
 */
val savedStateKey: String = "${FullscreenAudioView::class.qualifiedName}.savedState"
