/*
 * Renders a title card's text as one full-width text element, using the component feed theme's
 * title style and primary text color; the "title" tag lets UI tests find it.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * Compose renderer for a [Card2.AdCard.Title2].
 */
class TitleComponentBinder : CardRenderer.StandardCardRenderer<Card2.AdCard.Title2> {
    @Composable
    override fun Render(componentData: ComponentData<Card2.AdCard.Title2>) {
        // Only the detail's text is read; style and color come from the theme accessor, never from
        // the card data.
        val details = componentData.detail

        cuentoStringText(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("title"),
            text = details.text,
            style = CuentoComponentFeedThemeAccessor.style.title.textStyle,
            color = CuentoComponentFeedThemeAccessor.colorScheme.primaryText,
        )
    }
}
