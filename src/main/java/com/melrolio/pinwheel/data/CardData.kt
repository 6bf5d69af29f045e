package com.melrolio.pinwheel.data

/**
 * A content item shown as a card, which can be enabled or disabled.
 */
interface CardData : ContentItem {
    val isEnabled: Boolean

    fun isSameAs(other: CardData): Boolean
}
