/*
 * Defines the saved-state key string, prefixed with VideoPlayerView's simple class name.
 */
package com.evtetec.media.video.view

internal val savedStateKey: String = "${VideoPlayerView::class.simpleName}.savedState"
