/*
 * Error content for the layout screen. It ignores component actions and shows the shared error
 * view, passing only the retry callback through.
 */
package com.evtetec.cuento.entity.layout

import androidx.compose.runtime.Composable
import com.evtetec.cuento.compose.components.cuentoErrorView
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.cards.compose.ui.error.ErrorContent

internal object RetryErrorComposable : ErrorContent {

    @Composable
    override fun render(
        componentAction: (ComponentAction) -> Unit,
        onRetryClick: () -> Unit
    ) {
        cuentoErrorView(onRetryClick)
    }
}
