/*
 * Shows a condensed card as one row that holds a column with a title line and a metadata line
 * built from the card's detail tags. CondensedCardContent sets the layout and hands each line its
 * style and color to CondensedText, which skips blank strings.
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.prism.card.Card2.CardVariant
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags

@Composable
fun CondensedCardContent(
    detail: CardVariant.CondensedCard,
    titleStyle: CuentoTextStyle,
    titleColor: Color,
    metadataStyle: CuentoTextStyle,
    metadataColor: Color,
) {
    // The 58dp minimum height keeps the row's size even when both lines are skipped, and the
    // column stays centered vertically within it.
    Row(
        modifier =
            Modifier
                .heightIn(min = 58.dp)
                .fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // spacedBy adds 8dp only between children that are actually emitted, so when one line is
        // skipped no stray gap is left.
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
        ) {
            CondensedText(
                modifier = Modifier.testTag("stackedCardTitle"),
                text = detail.primaryText,
                style = titleStyle,
                color = titleColor,
            )
            CondensedText(
                modifier = Modifier.testTag("stackedCardMetadataDetailTags"),
                text = detail.delimitedDetailTags(),
                style = metadataStyle,
                color = metadataColor,
            )
        }
    }
}

@Composable
private fun CondensedText(
    modifier: Modifier = Modifier,
    text: String,
    style: CuentoTextStyle,
    color: Color,
) {
    // isNotBlank also drops text made only of whitespace, so such text emits nothing.
    if (text.isNotBlank()) {
        cuentoStringText(
            modifier = modifier,
            text = text,
            style = style,
            color = color,
        )
    }
}
