/*
 * Renders a condensed card as a full-width, clickable card whose children merge into a single
 * accessibility node. Render forwards the constructor's action handler to
 * RenderCondensedStackedComponent. That function wraps the themed headline-and-footer content and,
 * on each tap, builds a ComponentAction from the card's detail for the handler.
 */
package com.evtetec.cuento.compose.abcnews.components.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription

import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.helper.app.StringHelper
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2.CardVariant.CondensedCard
import com.evtetec.prism.cards.compose.CardRenderer
import com.evtetec.prism.cards.compose.helper.delimitedDetailTags

import kotlinx.collections.immutable.toImmutableList

/**
 * The renderer for the CondensedCard variant; stringHelper is used only to build the card's
 * accessibility state description.
 */
class AbcCondensedStackedComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
    private val stringHelper:StringHelper
) : CardRenderer.StandardCardRenderer<CondensedCard> {

    /**
     * This composable function will render our Stacked Composable
     */
    @Composable
    override fun Render(componentData: ComponentData<CondensedCard>) {
        // Render supplies the stored actionHandler, while the public overload lets a caller pass a
        // different click handler.
        RenderCondensedStackedComponent(componentData, actionHandler)
    }

    @Composable
    fun RenderCondensedStackedComponent(componentData: ComponentData<CondensedCard>, onCardClick: (ComponentAction) -> Unit) {
        CuentoCard(
            Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .semantics(mergeDescendants = true) {
                    stateDescription = componentData.detail.buildLabelForSeries(stringHelper)
                }
                .testTag("condensedStackedCardParent"),
            onClick = { onCardClick(buildCardModel(componentData)) }
        ) {
            RenderContent(componentData.detail)
        }
    }

    @Composable
    private fun RenderContent(cardData: CondensedCard) {
        val accessor = AbcNewsThemeAccessor
        // Style and colour scheme come from the same theme accessor, pairing each text style with
        // its matching colour.
        val cardContentStyle = accessor.style.stackedCardStyle
        val stackedCardColorScheme = accessor.colorScheme.stackedCardColorScheme

        StackedCardHeadlineContent(
            title = cardData.primaryText,
            titleStyle = cardContentStyle.title,
            colorValue = stackedCardColorScheme.title,
            footerContent = {
                renderFooter(
                    cardData.delimitedDetailTags(),
                    cardContentStyle.metaDataPaddingValues,
                    cardContentStyle.metaData,
                    stackedCardColorScheme.metaData
                )
            },
            verticalPadding = cardContentStyle.bottomContentSpacing,
            horizontalPadding = cardContentStyle.horizontalContentSpacing,
            tags =  cardData.tags.toImmutableList(),
            )
    }

    /**
     * The action's title and uri come from primaryText and tapAction, and it carries the whole
     * componentData so the handler can identify which card was tapped.
     */
    private fun buildCardModel(componentData: ComponentData<CondensedCard>): ComponentAction {
        return ComponentAction(
            action = ComponentAction.Action(title = componentData.detail.primaryText, uri = componentData.detail.tapAction),
            componentData = componentData
        )
    }

}
