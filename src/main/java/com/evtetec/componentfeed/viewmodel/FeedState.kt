package com.evtetec.componentfeed.viewmodel

import androidx.compose.runtime.Immutable
import com.evtetec.prism.card.CardContent
import com.evtetec.prism.card.ComponentData

@Immutable
sealed class FeedState {
    data object Loading : FeedState()

    /**
     * Loaded keeps the raw and components lists separately; topOverlayContainer stays hidden
     * unless a caller sets it.
     */
    data class Loaded(
        val raw: List<ComponentData<CardContent>>,
        val components: List<ComponentData<CardContent>>,
        val totalCount: Int,
        val componentConfigurationContext: Map<String, Any>,
        val topOverlayContainer: ComponentVisibilityAction = ComponentVisibilityAction.Hide
    ) : FeedState()
}
