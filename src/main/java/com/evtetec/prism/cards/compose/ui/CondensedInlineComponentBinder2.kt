/*
 * Lays out a condensed card as a single full-width row holding a column with a title line above a
 * metadata line. The public renderCondensed only calls the private row builder, which nests the
 * private column builder. The builders share nothing beyond the passed componentData and the theme
 * values read from CuentoComponentFeedThemeAccessor.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags

@Composable
private fun CondensedDataContent(
    componentData: ComponentData<Card2.CardVariant.CondensedCard>,
) {
    // There is no horizontal padding and 12 dp of vertical padding. The two lines sit 8 dp apart,
    // are centered vertically as a group and are aligned to the start edge.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = 12.dp,
            ),
        verticalArrangement = Arrangement.spacedBy(
            8.dp,
            Alignment.CenterVertically,
        ),
        horizontalAlignment = Alignment.Start,
    ) {
        renderTitleText(
            text = componentData.detail.primaryText,
        )
        // The metadata string comes from the detail's delimitedDetailTags extension. The test tag
        // lets UI tests find this line.
        renderMetaDataText(
            text = componentData.detail.delimitedDetailTags(),
            testTag = "inlineCardDetailTags",
        )
    }
}

@Composable
private fun RenderCondensedContent(
    componentData: ComponentData<Card2.CardVariant.CondensedCard>,
) {
    // Padding from the feed menu style is applied before heightIn, so the 58 dp minimum is
    // measured inside the padding. The full row is therefore at least 58 dp plus the vertical
    // padding tall.
    Row(
        modifier = Modifier
            .padding(CuentoComponentFeedThemeAccessor.style.menuStyle.rootPaddingValues)
            .heightIn(min = 58.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CondensedDataContent(componentData = componentData)
    }
}

/**
 * Public entry point that adds no layout of its own.
 */
@Composable
fun renderCondensed(
    componentData: ComponentData<Card2.CardVariant.CondensedCard>,
) {
    RenderCondensedContent(componentData = componentData)
}
