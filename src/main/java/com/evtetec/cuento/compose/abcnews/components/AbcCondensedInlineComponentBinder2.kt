/*
 * Renders a condensed card as a full-width clickable card. CondensedInlineComponent wraps
 * CondensedInlineCardContent in a CuentoCard whose click builds a ComponentAction from the card's
 * primary text and tap action and hands it to the caller's handler. The content stacks the title
 * from CondensedInlineMainContent above a footer of the card's delimited detail tags, both styled
 * from the theme's inline card style and color scheme.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.abcnews.components.cards.renderFooter
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags
import com.evtetec.cuento.compose.components.CuentoCard

/**
 * Used to render the content of the [com.evtetec.prism.card.Card2.CardVariant.CondensedCard] component.
 */
@Composable
fun CondensedInlineCardContent(detail: Card2.CardVariant.CondensedCard) {
    // Style and colors are read from the theme accessor on each composition, so the footer always
    // matches the current theme.
    val style = AbcNewsThemeAccessor.style.inlineCardStyle
    val colorScheme = AbcNewsThemeAccessor.colorScheme.inlineCardColorScheme

    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title is placed first so the footer label sits directly below it in the top-start
        // column.
        CondensedInlineMainContent(detail)

        //Render Footer Label
        renderFooter(
            text = detail.delimitedDetailTags(),
            values = style.metaDataPaddingValues,
            metaDataTextStyle = style.metadata,
            color = colorScheme.metadata
        )
    }
}

/**
 * Renders the [com.evtetec.prism.card.Card2.CardVariant.CondensedCard] in a clickable card that
 * forwards taps to [actionHandler].
 */
@Composable
fun CondensedInlineComponent(
    componentData: ComponentData<Card2.CardVariant.CondensedCard>,
    actionHandler: (ComponentAction) -> Unit
) {
    // The same detail feeds both the click action and the rendered content.
    val detail = componentData.detail

    // The click action carries the whole componentData, so the handler receives the card it came
    // from as well as the title and URI.
    CuentoCard(
        modifier = Modifier.fillMaxWidth(),
        onClick = {
            actionHandler.invoke(
                ComponentAction(
                    action = ComponentAction.Action(
                        title = detail.primaryText,
                        uri = detail.tapAction
                    ),
                    componentData = componentData
                )
            )
        }
    ) { CondensedInlineCardContent(detail) }
}

/**
 * Draws only the title line; the footer is added by CondensedInlineCardContent.
 */
@Composable
fun CondensedInlineMainContent(detail: Card2.CardVariant.CondensedCard) {
    val style = AbcNewsThemeAccessor.style.inlineCardStyle
    val colorScheme = AbcNewsThemeAccessor.colorScheme.inlineCardColorScheme

    // The fixed test tag lets UI tests locate the title text.
    cuentoStringText(
        modifier = Modifier
            .testTag("CONDENSED_INLINE_CARD_TITLE"),
        text = detail.primaryText,
        style = style.title,
        color = colorScheme.title
    )
}
