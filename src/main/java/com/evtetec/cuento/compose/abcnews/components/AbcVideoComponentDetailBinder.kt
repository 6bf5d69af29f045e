/*
 * Draws only a text label naming the component, coloured with the feed theme's empty content
 * colour, and never reads the component data passed to Render. Being an object, one shared
 * instance serves every catalog that registers it.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

@Suppress("UNCHECKED_CAST")
object AbcVideoComponentDetailBinder : CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> {
    @Composable
    override fun Render(componentData: ComponentData<AbcVideoComponentDetail>) {
        // Placeholder that only shows the component name
        Text(
            text = "AbcVideoComponentDetail",
            color = CuentoComponentFeedThemeAccessor.colorScheme.empty.content
        )
    }
}
