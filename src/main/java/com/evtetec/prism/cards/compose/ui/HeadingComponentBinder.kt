/*
 * Renders an ad card's heading node as full-width expandable text that is marked as a heading for
 * accessibility and whose link spans can be clicked. Render reads purchaseBadgeStyle and the
 * heading content color from the component-feed theme and passes them to HeadingCardView.
 * HeadingCardView then maps the node's level to a text style, applies the node's alignment, and
 * turns its links into styled spans. A span click reaches actionHandler through openUrl, with the
 * rendered componentData attached. Nothing is drawn when the node's text is null or empty.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.evtetec.cuento.compose.components.CuentoExpandableText
import com.evtetec.cuento.compose.components.CuentoExpandableTextDetails
import com.evtetec.cuento.compose.components.ExpandableTextSpanStyleInfo
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.cuento.compose.theme.componentfeed.HeadingComponentStyle
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.model.core.TextStyle2
import com.evtetec.practical.Alignment2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.compose.CardRenderer
import kotlinx.collections.immutable.toImmutableList

/**
 * Holds only the action callback; all colors and styles are read from the theme during
 * composition.
 */
internal class HeadingComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<Card2.AdCard.HeadingNode> {
    @Composable
    override fun Render(componentData: ComponentData<Card2.AdCard.HeadingNode>) {
        HeadingCardView(
            componentData = componentData,
            headingStyle = CuentoComponentFeedThemeAccessor.style.purchaseBadgeStyle,
            textColor = CuentoComponentFeedThemeAccessor.colorScheme.heading.content,
        )
    }

    @Composable
    private fun HeadingCardView(
        componentData: ComponentData<Card2.AdCard.HeadingNode>,
        headingStyle: HeadingComponentStyle,
        textColor: Color,
    ) {
        val text = componentData.detail.text
        // The style is resolved before the emptiness check, so the level lookup runs even when no
        // text is drawn.
        val textStyle = componentData.detail.level.toCuentoTextStyle(headingStyle).textStyle
        if (!text.isNullOrEmpty()) {
            // collapseMaxLines is Int.MAX_VALUE, so no practical line limit is set for collapsing
            // the heading.
            CuentoExpandableText(
                details = CuentoExpandableTextDetails(
                    text = text,
                    collapseMaxLines = Int.MAX_VALUE,
                    textColor = textColor,
                    spanStyles = spanStyleInfoList(componentData).let { spanStyles ->
                        remember(spanStyles) {
                            // The span list is rebuilt on every composition; keying remember on it
                            // reuses the immutable copy only while the new list equals the
                            // previous key.
                            spanStyles.toImmutableList()
                        }
                    },
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics { heading() }
                    .testTag("heading"),
                style = componentData.detail.alignment.alignStyle(textStyle),
                onSpanClick = { url ->
                    openUrl(componentData, url)
                },
            )
        }
    }

    /**
     * Uri.parse does not validate its input, so the clicked URL string is forwarded as given.
     */
    private fun openUrl(
        componentData: ComponentData<Card2.AdCard.HeadingNode>,
        url: String,
    ) {
        actionHandler(ComponentAction(Uri.parse(url), componentData))
    }

    /**
     * A null receiver, or any value other than the three listed, keeps the theme style's own
     * alignment. For CENTER, only textAlign changes and every other style field is copied
     * unchanged.
     */
    private fun Alignment2?.alignStyle(headingStyle: TextStyle): TextStyle {
        return when (this) {
            Alignment2.LEFT -> headingStyle.copy(textAlign = TextAlign.Left)
            Alignment2.CENTER -> headingStyle.copy(textAlign = TextAlign.Center)
            Alignment2.RIGHT -> headingStyle.copy(textAlign = TextAlign.Right)
            else -> headingStyle
        }
    }

    @Composable
    private fun spanStyleInfoList(
        componentData: ComponentData<Card2.AdCard.HeadingNode>,
    ): List<ExpandableTextSpanStyleInfo> {
        // Each link becomes one span over its character range; for example, start 4 and length 6
        // covers characters 4 to 9. Every span gets the same theme color and decoration, and a
        // node with no links yields an empty list, so nothing is clickable.
        return componentData.detail.links.map { meta ->
            ExpandableTextSpanStyleInfo(
                spanStyle = SpanStyle(
                    color = CuentoComponentFeedThemeAccessor.colorScheme.heading.textSpanStyle,
                    textDecoration = CuentoComponentFeedThemeAccessor.style.purchaseBadgeStyle.textSpanStyle.textDecoration,
                ),
                startIndex = meta.start,
                length = meta.length,
                url = Uri.parse(meta.location),
            )
        }
    }

    /**
     * Each named level maps to its matching style field; any other level falls back to headline,
     * the same style that Headline itself uses.
     */
    @Composable
    private fun TextStyle2.toCuentoTextStyle(headingStyle: HeadingComponentStyle): CuentoTextStyle {
        return when (this) {
            TextStyle2.Title1 -> headingStyle.title1
            TextStyle2.Title2 -> headingStyle.title2
            TextStyle2.Title3 -> headingStyle.title3
            TextStyle2.Headline -> headingStyle.headline
            TextStyle2.SubHeadline -> headingStyle.subHeadline
            else -> headingStyle.headline
        }
    }
}
