/*
 * Draws a single text line naming the component, coloured with the feed theme's empty content
 * colour. The component data passed to Render is never read, so every ambient component looks the
 * same.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.model.abcnews.InlineAmbientComponentDetail
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * Being an object, one shared instance is what the catalog registers directly, with no constructor
 * arguments.
 */
@Suppress("UNCHECKED_CAST")
object AbcInlineAmbientVideoComponentDetailBinder :
    CardRenderer.StandardCardRenderer<InlineAmbientComponentDetail> {
    @Composable
    override fun Render(componentData: ComponentData<InlineAmbientComponentDetail>) {
        // Placeholder that only shows the component name
        Text(
            text = "AbcInlineAmbientVideoComponentDetail",
            color = CuentoComponentFeedThemeAccessor.colorScheme.empty.content
        )
    }
}
