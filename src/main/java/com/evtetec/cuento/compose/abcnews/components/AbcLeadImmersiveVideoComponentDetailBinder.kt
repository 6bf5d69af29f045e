package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.model.abcnews.AbcLeadImmersiveVideoComponentDetail
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * This is a stateless singleton, registered in the catalog as the object itself rather than as a
 * constructed binder.
 */
@Suppress("UNCHECKED_CAST")
object AbcLeadImmersiveVideoComponentDetailBinder :
    CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail> {
    /**
     * componentData is never read, so every lead immersive video renders identical text whatever
     * its detail holds.
     */
    @Composable
    override fun Render(componentData: ComponentData<AbcLeadImmersiveVideoComponentDetail>) {
        // Placeholder that only shows the component name
        Text(
            text = "AbcLeadImmersiveVideoComponentDetail",
            color = CuentoComponentFeedThemeAccessor.colorScheme.e().a()
        )
    }
}
