package com.evtetec.componentfeed.view.compose

import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.cards.compose.ui.error.ErrorContent

/**
 * Sealed, so a when over slots is exhaustive. Composable wraps an ErrorContent.
 */
sealed class ComposeSlot {
    data class Composable(val composable: ErrorContent) :
        ComposeSlot()

    /**
     * A composable lambda taking the action sink and the retry callback, as ErrorContent.render does.
     */
    data class Content(val content: @androidx.compose.runtime.Composable ((ComponentAction) -> Unit, () -> Unit) -> Unit) :
        ComposeSlot()
}
