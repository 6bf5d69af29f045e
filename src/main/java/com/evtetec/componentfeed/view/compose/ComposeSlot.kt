package com.evtetec.componentfeed.view.compose

import com.evtetec.prism.cards.compose.ui.error.ErrorContent

/**
 * Sealed, so a when over slots is exhaustive. Composable wraps an ErrorContent.
 */
sealed class ComposeSlot {
    data class Composable(val composable: ErrorContent) :
        ComposeSlot()
}
