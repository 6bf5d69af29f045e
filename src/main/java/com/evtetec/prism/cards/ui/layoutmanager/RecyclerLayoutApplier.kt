/*
 * Declares a single-method contract for configuring a RecyclerView's layout from a group style,
 * column count and per-position item lookup.
 */
package com.evtetec.prism.cards.ui.layoutmanager

import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.Component

fun interface RecyclerLayoutApplier {

    fun apply(
        recyclerView: RecyclerView,
        style: GroupStyle,
        contentColumnCount: Float?,
        itemProvider: (position: Int) -> Component<*>
    )
}
