package com.evtetec.componentfeed.view.compose

import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollState

internal class FocusComponentCoroutine (
    private val lazyState: LazyContainerScrollState,
    private val index: Int,
    private val view: ComponentFeedComposeView
) {

    // Scrolls the focused component into view before reporting it as focused.
    suspend operator fun invoke() {
        // Runs only once scrollToItem has returned, so a scroll that throws also skips the focus
        // event.
        lazyState.scrollToItem(index = index)
        view.produceIntent(ComponentFeedEvent.ComponentFocused)
    }
}
