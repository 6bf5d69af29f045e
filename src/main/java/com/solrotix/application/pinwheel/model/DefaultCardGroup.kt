/*
 * Flattens a group's cards into one item list for the DataGroup contract, with an optional header
 * first and an optional footer last. The list is built once during construction. orientation and
 * contentType are stored with the group but play no part in building the list.
 */
package com.solrotix.application.pinwheel.model

import com.evtetec.pinwheel.data.DataGroup
import com.evtetec.pinwheel.data.PinwheelDataItem
import com.melrolio.pinwheel.data.ContentItem
import com.melrolio.pinwheel.data.ContentType
import com.melrolio.pinwheel.data.DefaultContentType
import com.melrolio.pinwheel.data.isSameContent

/**
 * A simple implementation of [DataGroup] where all card data is mapped in one list
 */
data class DefaultCardGroup(
    override val id: String,
    val orientation: ItemSpacing = ItemSpacing.Vertical(),
    override val contentType: ContentType = DefaultContentType(),
    val cards: List<PinwheelDataItem<out ContentItem>>,
    val headerItemAdapter: PinwheelDataItem<out ContentItem>? = null,
    val footerItemAdapter: PinwheelDataItem<out ContentItem>? = null
) : DataGroup {

    /**
     * This is a body property, not a constructor parameter, so data-class equals, hashCode and
     * toString ignore it. copy builds a new instance, which rebuilds the list.
     */
    override val items: List<PinwheelDataItem<out ContentItem>> = buildCardList()

    override fun isSameAs(other: ContentItem) = isSameContent(this, other)

    private fun buildCardList(): List<PinwheelDataItem<out ContentItem>> {
        val allCards = mutableListOf<PinwheelDataItem<out ContentItem>>()
        // A null header or footer is skipped. An empty cards list with no header and no footer
        // therefore gives an empty items list.
        headerItemAdapter?.let { allCards.add(it) }
        allCards.addAll(cards)
        footerItemAdapter?.let { allCards.add(it) }
        return allCards
    }
}
