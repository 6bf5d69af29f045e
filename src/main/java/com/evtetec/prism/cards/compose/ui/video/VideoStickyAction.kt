/*
 * Show and Hide requests for a component's sticky player, keyed by component id.
 */
package com.evtetec.prism.cards.compose.ui.video

sealed class VideoStickyAction {
    data class Show(val componentId: String) : VideoStickyAction()
    data class Hide(val componentId: String) : VideoStickyAction()
}
