/*
 * Renders a condensed card variant as a full-width, tappable card. Render only delegates to a
 * private composable, which reads the button style and stacked color scheme from the feed theme
 * and passes them, with the card detail, to CondensedCardContent. A tap wraps the card's primary
 * text and tap action, together with the whole component data, in a ComponentAction and hands it
 * to the action handler supplied at construction.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * Compose Renderer for A condensed [Card] [ComponentData] object.
 */
public class CondensedStackedComponentBinder(
	private val actionHandler: (ComponentAction) -> Unit
) : CardRenderer.StandardCardRenderer<Card2.CardVariant.CondensedCard> {

	@Composable
	override fun Render(componentData: ComponentData<Card2.CardVariant.CondensedCard>) {
		RenderCondensedContent(componentData)
	}

	/** Renders the condensed card, forwarding taps to the action handler. */
	@Composable
	private fun RenderCondensedContent(componentData: ComponentData<Card2.CardVariant.CondensedCard>) {
		val card = componentData.detail
		val style = CuentoComponentFeedThemeAccessor.style.buttonStyle
		val colors = CuentoComponentFeedThemeAccessor.colorScheme.stacked
		// Keyed on the binder, the card and the component data, so the lambda is rebuilt only when
		// one of these changes and recompositions with the same data reuse the same onClick.
		val onClick = remember(this, card, componentData) {
			{
				actionHandler(
					ComponentAction(
						action = ComponentAction.Action(
							title = card.primaryText,
							uri = card.tapAction
						),
						componentData = componentData
					)
				)
			}
		}

		CuentoCard(
			modifier = Modifier.fillMaxWidth(),
			onClick = onClick
		) {
			// Titles use the button style's title and metadata text styles, paired with the
			// stacked scheme's matching colors.
			CondensedCardContent(
				detail = card,
				titleStyle = style.title,
				titleColor = colors.title,
				metadataStyle = style.metaData,
				metadataColor = colors.metaData
			)
		}
	}
}
