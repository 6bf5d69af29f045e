/*
 * Defines a composable error renderer that receives an action callback and a retry callback.
 */
package com.evtetec.prism.cards.compose.ui.error

import androidx.compose.runtime.Composable
import com.evtetec.prism.card.ComponentAction

interface ErrorContent {
    @Composable
    fun render(onAction: (ComponentAction) -> Unit, onRetry: () -> Unit)
}
