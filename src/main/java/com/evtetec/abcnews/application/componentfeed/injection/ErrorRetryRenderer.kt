package com.evtetec.abcnews.application.componentfeed.injection

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.evtetec.abcnews.performance.HomeErrorDisplayedEvent
import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.compose.components.cuentoErrorView
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.cards.compose.ui.error.ErrorContent

/**
 * [ErrorContent] implementation that dispatches
 * [HomeErrorDisplayedEvent] when the error view is composed and shows the
 * Cuento error view with the given retry callback.
 *
 * @property courier [EventChainNode] used to dispatch the performance event.
 */
class ErrorRetryRenderer(
    private val courier: EventChainNode
) : ErrorContent {
    /**
     * No flag guards this event. Leaving and re-entering composition dispatches
     * HomeErrorDisplayedEvent again.
     */
    @Composable
    override fun render(
        onAction: (ComponentAction) -> Unit,
        onRetryClick: () -> Unit
    ) {
        // Performance event: fires once when the error view is composed
        LaunchedEffect(Unit) {
            // HomeErrorDisplayedEvent is passed as is, not constructed like
            // HomeFullyDisplayedEvent().
            courier.dispatch(HomeErrorDisplayedEvent)
        }
        // Render the platform error view from Cuento
        cuentoErrorView(onRetryClick)
    }
}
