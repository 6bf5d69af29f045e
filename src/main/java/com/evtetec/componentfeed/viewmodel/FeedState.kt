/*
 * Models a feed as either still loading or loaded with its component lists and context.
 */
package com.evtetec.componentfeed.viewmodel

import androidx.compose.runtime.Immutable
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData

@Immutable
sealed class FeedState {
    data object Loading : FeedState()

    /**
     * Keeps raw and components as separate lists beside totalCount; the top overlay defaults to
     * hidden.
     */
    data class Loaded(
        val raw: List<ComponentData<out Card2>>,
        val components: List<ComponentData<out Card2>>,
        val totalCount: Int,
        val componentConfigurationContext: Map<String, Any>,
        val topOverlayContainer: ComponentVisibilityAction = ComponentVisibilityAction.Hide
    ) : FeedState()
}
