/*
 * Contract for setting up a RecyclerView for a group style, with components fetched by adapter
 * position.
 */
package com.evtetec.prism.cards.ui

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.Component

interface CardListConfigurator {
    fun configure(
        recyclerView: RecyclerView,
        style: GroupStyle,
        itemProvider: (position: Int) -> Component<*>
    )
}
