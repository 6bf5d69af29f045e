/*
 * Builds a Stack2 ad card from a raw Stack. Each stacked item's child component becomes a
 * StackItem, and the item's position and distribution strings become layout values. Axis and
 * alignment strings are turned into LayoutMode and Alignment2. The string mappers never fail on
 * unrecognised input and fall back to a fixed default instead, so malformed values still render.
 */
package com.evtetec.cuento.cfa.mapping

import com.evtetec.api.unison.component.Component
import com.evtetec.api.unison.component.Updates
import com.evtetec.api.unison.raw.componentfeed.ItemWidth
import com.evtetec.api.unison.raw.practical.Stack
import com.evtetec.model.prism.ItemWidth as ItemWidthType
import com.evtetec.practical.Alignment2
import com.evtetec.practical.ItemWidth2
import com.evtetec.practical.Dimension2
import com.evtetec.practical.Justification
import com.evtetec.practical.LayoutMode
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.Card2.AdCard
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.ComponentData.StandardComponentData

fun Stack.toStackCard(
    index: Int,
    itemWidth: ItemWidthType?,
    additionalComponentMapper: ComponentToCardMapper?,
    webViewHtmlDefaultBaseUrl: String,
    updates: Updates?
): StandardComponentData<AdCard.Stack2> {
    // The id is the stack's hashCode with the index appended as text, so hash 1234 at index 2
    // gives "12342".
    val id = "${hashCode()}$index"
    val axis = this.axis.toOrientation()
    val alignment = this.alignment.toAlignment()
    // Only the first card from each child's mapped sequence is used. itemIndex is the item's
    // position in content, not in the resulting list, which can be shorter.
    val staggeredList: List<AdCard.Stack2.StackItem> = content.mapIndexedNotNull { itemIndex, stackeditem ->
        val stackedContentView = stackeditem.component.componentSequence(
            itemWidth,
            additionalComponentMapper,
            webViewHtmlDefaultBaseUrl,
            itemIndex
        ).firstOrNull()
        // If the child produced no card, the return inside the argument list skips this item
        // before any StackItem is built.
        AdCard.Stack2.StackItem(
            stackeditem.position.toContentAlignment(),
            stackeditem.distribution.toDistribution(stackeditem.fixedDistribution),
            stackedContentView ?: return@mapIndexedNotNull null)
    }
    val updatesData = updates.toUpdateData()
    return StandardComponentData(
        AdCard.Stack2(
            id = id,
            axis = axis,
            alignment = alignment,
            content = staggeredList,
            updates = updatesData
        )
    )
}

/**
 * A null or unrecognised distribution becomes Expand.
 */
fun String?.toDistribution(fixedDistribution: ItemWidth?): ItemWidth2 = when(this) {
    "distributed" -> ItemWidth2.Auto
    "intrinsic" -> ItemWidth2.Expand
    "fixed" -> {
        // "fixed" with no fixedDistribution still yields a width, Fixed(0 DP), rather than
        // failing.
        val value = fixedDistribution?.value ?: 0f
        val unit = fixedDistribution?.unit?.toUnitType() ?: Dimension2.DimensionUnit.DP
        ItemWidth2.Fixed(Dimension2(value, unit))
    }
    else -> ItemWidth2.Expand
}

/**
 * An unrecognised unit string falls back to DP, the same unit used when the unit is missing.
 */
fun String.toUnitType(): Dimension2.DimensionUnit = when(this) {
    "columns" -> Dimension2.DimensionUnit.COLUMNS
    "dp" -> Dimension2.DimensionUnit.DP
    "percentage" -> Dimension2.DimensionUnit.PERCENTAGE
    else -> Dimension2.DimensionUnit.DP
}

fun String?.toContentAlignment(): Justification = when (this) {
    "leading" -> Justification.LEADING
    "centered" -> Justification.CENTERED
    "trailing" -> Justification.TRAILING
    else -> Justification.LEADING // Defaulting to LEADING for unknown values
}

/**
 * A null or unrecognised alignment becomes LEFT.
 */
fun String?.toAlignment(): Alignment2 {
    return when (this){
        "leading" -> Alignment2.LEFT
        "centered" -> Alignment2.CENTER
        "trailing" -> Alignment2.RIGHT
        else -> Alignment2.LEFT
    }
}

/**
 * The receiver is non-nullable, so the axis passed in must already be a String. Any other text
 * becomes VERTICAL.
 */
fun String.toOrientation(): LayoutMode = when(this){
    "horizontal" -> LayoutMode.HORIZONTAL
    "vertical" -> LayoutMode.VERTICAL
    else -> LayoutMode.VERTICAL
}
