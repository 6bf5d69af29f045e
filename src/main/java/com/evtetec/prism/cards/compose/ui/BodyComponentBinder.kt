/*
 * Shows a card's body text through the Cuento expandable text component, with collapsing driven by
 * the component's own behaviors. Render looks for a CollapsableBodyBehavior to pick a line limit.
 * It resolves text style and color from the optional providers using the component's tags, and
 * falls back to the component feed theme when a provider is missing or returns null. It builds
 * span styles from the component's styles and links. When a span is clicked, its URL and the
 * component data are wrapped in a ComponentAction and passed to actionHandler.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.TextStyle
import com.evtetec.cuento.compose.components.CuentoExpandableText
import com.evtetec.cuento.compose.components.CuentoExpandableTextDetails
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.prism.card.CollapsableBodyBehavior
import com.evtetec.prism.card.Card2.AdCard.BodyComponent2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer.StandardCardRenderer
import com.evtetec.prism.cards.compose.helper.CardColorProvider
import com.evtetec.prism.cards.compose.helper.CardTextStyleProvider
import kotlinx.collections.immutable.toImmutableList

/**
 * Renders the body component of a card as expandable text.
 *
 * @param colorProvider a [CardColorProvider] implementation to provide the proper text color.
 * @param actionHandler the handler that receives a [ComponentAction] when a link is clicked.
 */
internal class BodyComponentBinder(
    private val colorProvider: CardColorProvider?,
    private val textStyleProvider: CardTextStyleProvider?,
    private val actionHandler: (ComponentAction) -> Unit
) : StandardCardRenderer<BodyComponent2> {

    @Composable
    override fun Render(componentData: ComponentData<BodyComponent2>) {
        val collapsableBodyBehavior = componentData.findBadge()
        // The defaultBadge fallback (collapsed, two lines) never limits lines by itself, because
        // the check below also requires a declared behavior. With no behavior the limit is
        // Int.MAX_VALUE. A declared collapsed behavior with count 3 gives 3, and a declared
        // non-collapsed one gives Int.MAX_VALUE.
        val collapseBehavior = collapsableBodyBehavior ?: defaultBadge

        // Only a collapsed behavior that the component actually declares limits the line count
        val lineCount = if (collapsableBodyBehavior != null && collapseBehavior.collapsed) {
            collapseBehavior.collapsedLineCount
        } else {
            // Int.MAX_VALUE as collapseMaxLines means the text is never cut short.
            Int.MAX_VALUE
        }

        // Keyed on the tags, so the immutable copy is rebuilt only when the tags key changes
        // rather than on every recomposition.
        val tags = remember(componentData.detail.tags) {
                    componentData.detail.tags.toImmutableList() }

        val spanStyleInfoList = componentData.getSpanStyleInfoList()
        // The list is produced fresh each composition, and remember keeps the immutable copy
        // stable while the key compares equal.
        val spanStyles = remember(spanStyleInfoList) {
            spanStyleInfoList.toImmutableList() }

        // A style from the provider wins outright. Otherwise the theme's content typography is
        // used, with its textAlign merged in only when it is set.
        val styling = textStyleProvider
                ?.resolveTextStyle(tags, "BODY_COMPONENT_CONTEXT")
                ?.textStyle
            ?: CuentoComponentFeedThemeAccessor.style.cardContentStyle.content.let { typography ->
                typography.textAlign?.let { align ->
                    typography.textStyle.merge(TextStyle(textAlign = align))
                } ?: typography.textStyle
            }

        // Uses the same context key as the style lookup, so both resolve against the body context.
        val textColor = colorProvider
                ?.resolveColor(tags, "BODY_COMPONENT_CONTEXT")
            ?: CuentoComponentFeedThemeAccessor.colorScheme.body.content

        val expandableTextDetails = CuentoExpandableTextDetails(
            text = componentData.detail.text ?: "",
            collapseMaxLines = lineCount,
            textColor = textColor,
            showMoreLessTextColor = CuentoComponentFeedThemeAccessor.colorScheme.body.showMoreLessText,
            spanStyles = spanStyles
        )

        CuentoExpandableText(
            details = expandableTextDetails,
            modifier = Modifier
                .fillMaxWidth()
                .testTag("body"),
            style = styling,
            onSpanClick = { handleUrl(componentData, it) }
        )
    }

    /**
     * Uri.parse does not validate, so a malformed span URL still produces an action.
     */
    private fun handleUrl(componentData: ComponentData<BodyComponent2>, url: String) {
        val action = ComponentAction(
            Uri.parse(url),
            componentData
        )
        actionHandler(action)
    }

    /**
     * find returns the first behavior of this type, so later duplicates are ignored. It returns
     * null when none is present.
     */
    private fun ComponentData<BodyComponent2>.findBadge(): CollapsableBodyBehavior? {
        return this.detail.behaviors.find { it is CollapsableBodyBehavior } as? CollapsableBodyBehavior
    }
}
