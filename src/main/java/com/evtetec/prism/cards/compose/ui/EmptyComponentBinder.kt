/*
 * Renders an ad card's empty block as a full-width box whose centered title comes from the block
 * data, with style and color taken from the component-feed theme.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

internal class EmptyComponentBinder : CardRenderer.StandardCardRenderer<Card2.AdCard.EmptyBlock> {
    @Composable
    override fun Render(componentData: ComponentData<Card2.AdCard.EmptyBlock>) {
        // Filling the width lets Center alignment place the text mid-card rather than at the
        // start.
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // The "empty" tag lets UI tests find this text, and the padding keeps 16dp around it.
            cuentoStringText(
                modifier = Modifier.padding(16.dp).testTag("empty"),
                text = componentData.detail.title,
                style = CuentoComponentFeedThemeAccessor.style.switchStyle.default.title,
                color = CuentoComponentFeedThemeAccessor.colorScheme.empty.content,
            )
        }
    }
}
