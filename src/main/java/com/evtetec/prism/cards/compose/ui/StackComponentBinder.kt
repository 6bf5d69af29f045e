/*
 * Lays out the items of a stack card component as a column, row or overlaid box, chosen by the
 * stack's axis, and draws each item with the bound child card whose detail id matches. Render
 * unpacks the detail and hands off to renderStackComponents, which picks the container. Per-item
 * helpers then size the item from a fixed distribution (height in a column, width in a row) and
 * align it within the container's scope. renderExpressiveComponent then finds the child and
 * dispatches to its standard or composite renderer. Items with no matching child leave an empty
 * box.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import com.evtetec.practical.Alignment2
import com.evtetec.practical.Dimension2
import com.evtetec.practical.ItemWidth2
import com.evtetec.practical.LayoutMode
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.Card2.AdCard.Stack2
import com.evtetec.prism.card.Card2.AdCard.Stack2.StackItem
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardItem
import com.evtetec.prism.cards.compose.CardRenderer
import kotlinx.collections.immutable.ImmutableList

class StackComponentBinder : CardRenderer.CompositeCardRenderer<Stack2> {
	@Composable
	override fun Render(
		componentData: ComponentData<Stack2>,
		children: ImmutableList<CardItem<Card2>>,
	) {
		val stack = componentData.detail
		renderStackComponents(stack, children)
	}

	@Composable
	private fun renderStackComponents(stack: Stack2, children: ImmutableList<CardItem<Card2>>) {
		when (stack.axis) {
			LayoutMode.VERTICAL -> {
				Column(
					modifier = Modifier.testTag("stackColumn"),
					verticalArrangement = Arrangement.Top,
					horizontalAlignment = Alignment.Start
				) {
					// Items draw top to bottom in list order; only a fixed distribution sets a
					// height, and any other item keeps its content height.
					stack.content.forEach { stackContent ->
						val modifier: Modifier = applyHeightFrom(Modifier, stackContent)

						renderColumnContent(modifier, stackContent, children)
					}
				}
			}
			LayoutMode.HORIZONTAL -> {
				Row(
					modifier = Modifier.testTag("stackRow"),
					horizontalArrangement = Arrangement.Start,
					verticalAlignment = Alignment.Top
				) {
					// Items draw left to right in list order; only a fixed distribution sets a
					// width.
					stack.content.forEach { stackContent ->
						val modifier: Modifier = applyWidthFrom(Modifier, stackContent)

						renderRowContent(modifier, stackContent, children)
					}
				}
			}
			LayoutMode.OVERLAY -> {
				// Items are stacked in list order, so later items draw over earlier ones;
				// contentAlignment places any item whose own modifier sets no alignment.
				Box(
					modifier = Modifier.testTag("stackBox"),
					contentAlignment = resolveAlignment(stack)
				) {
					stack.content.forEach { stackContent ->
						renderBoxContent(stackContent, children)
					}
				}
			}
		}
	}

	@Composable
	private fun BoxScope.renderBoxContent(
		stackContent: StackItem,
		children: ImmutableList<CardItem<Card2>>,
	) {
		// Overlay items get no size modifier; the modifier comes only from box alignment.
		val modifier: Modifier = alignBoxContent(stackItem = stackContent)
		renderExpressiveComponent(modifier, stackContent, children)
	}

	@Composable
	private fun ColumnScope.renderColumnContent(
		modifier: Modifier,
		stackContent: StackItem,
		children: ImmutableList<CardItem<Card2>>,
	) {
		// The scope is passed along so column-scoped alignment can be added on top of the height
		// modifier.
		val finalModifier = alignColumnContent(this, modifier, stackContent)
		renderExpressiveComponent(finalModifier, stackContent, children)
	}

	@Composable
	private fun RowScope.renderRowContent(
		modifier: Modifier,
		stackContent: StackItem,
		children: ImmutableList<CardItem<Card2>>,
	) {
		val finalModifier: Modifier = alignRowContent(this, modifier, stackContent)

		renderExpressiveComponent(finalModifier, stackContent, children)
	}

	@Composable
	private fun renderExpressiveComponent(
		modifier: Modifier,
		stackItem: StackItem,
		children: ImmutableList<CardItem<Card2>>,
	) {
		// The wrapping Box carries the size and alignment, so the child renderer is called without
		// a modifier and draws from the top-start corner.
		Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
			// The first child whose detail id equals the item's component id is used; later
			// children with the same id are ignored.
			val childItem =
				children.firstOrNull { child ->
					child.data.detail.id == stackItem.component.detail.id
				}
			childItem?.let {
				when (childItem) {
					is CardItem.StandardCardItem<*> -> {
						// The star-projected binder is cast to a Card2 renderer so that it can
						// take childItem.data.
						val renderer = childItem.binder as CardRenderer.StandardCardRenderer<Card2>
						renderer.Render(childItem.data)
					}
					is CardItem.CompositeCardItem<*> -> {
						val renderer = childItem.binder as CardRenderer.CompositeCardRenderer<Card2>
						renderer.Render(childItem.data, childItem.children)
					}
				}
			}
		}
	}

	@Composable
	private fun resolveAlignment(stack: Stack2): Alignment {
		// TOP and LEFT both map to TopStart, and BOTTOM maps to BottomEnd, not BottomCenter.
		return when (stack.alignment) {
			Alignment2.LEFT -> Alignment.TopStart
			Alignment2.CENTER -> Alignment.Center
			Alignment2.RIGHT -> Alignment.TopEnd
			Alignment2.BOTTOM -> Alignment.BottomEnd
			Alignment2.TOP -> Alignment.TopStart
		}
	}

	private fun applyHeightFrom(modifier: Modifier, stackContent: StackItem): Modifier {
		// Example: a Fixed distribution of 120 DP gives height(120.dp); a null or non-Fixed
		// distribution returns the modifier unchanged.
		return fixedValue(stackContent)?.let { applyHeight(modifier, it) } ?: modifier
	}

	private fun applyWidthFrom(modifier: Modifier, stackContent: StackItem): Modifier {
		return fixedValue(stackContent)?.let { applyWidth(modifier, it) } ?: modifier
	}

	private fun applyHeight(modifier: Modifier, heightValue: Dimension2): Modifier {
		return when (heightValue.unit) {
			Dimension2.DimensionUnit.DP -> {
				modifier.height(Dp(heightValue.value))
			}
			Dimension2.DimensionUnit.PERCENTAGE -> {
				// A percentage becomes a fraction of the available height: a value of 50 gives
				// fillMaxHeight(0.5). COLUMNS, below, is applied as raw dp.
				modifier.fillMaxHeight(heightValue.value / 100)
			}
			Dimension2.DimensionUnit.COLUMNS -> {
				modifier.height(Dp(heightValue.value))
			}
		}
	}

	private fun applyWidth(modifier: Modifier, widthValue: Dimension2): Modifier {
		return when (widthValue.unit) {
			Dimension2.DimensionUnit.DP -> {
				modifier.width(Dp(widthValue.value))
			}
			Dimension2.DimensionUnit.PERCENTAGE -> {
				// A value of 25 gives fillMaxWidth(0.25); COLUMNS values are applied as dp, as in
				// applyHeight.
				modifier.fillMaxWidth(widthValue.value / 100)
			}
			Dimension2.DimensionUnit.COLUMNS -> {
				modifier.width(Dp(widthValue.value))
			}
		}
	}

	private fun fixedValue(stackContent: StackItem): Dimension2? {
		// Only the Fixed case yields a dimension; null or any other distribution gives null, which
		// the apply helpers read as no size.
		return when (val distribution: ItemWidth2? = stackContent.distribution) {
			is ItemWidth2.Fixed -> {
				distribution.dimension
			}
			else -> {
				null
			}
		}
	}
}
