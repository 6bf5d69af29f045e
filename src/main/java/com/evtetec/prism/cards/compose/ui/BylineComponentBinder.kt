/*
 * Draws one full-width line of text for an ad card's byline, in the component feed theme's title
 * style and primary text colour.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * Renders the byline
 */
class BylineComponentBinder : CardRenderer.StandardCardRenderer<Card2.AdCard.Byline2> {
    @Composable
    override fun Render(componentData: ComponentData<Card2.AdCard.Byline2>) {
        // The text shown is the detail's override value, passed to CuentoText unchanged.
        val byline = componentData.detail.override

        // The byline test tag lets UI tests find this text node.
        CuentoText(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("byline"),
            text = byline,
            style = CuentoComponentFeedThemeAccessor.style.title.textStyle,
            color = CuentoComponentFeedThemeAccessor.colorScheme.primaryText,
        )
    }
}
