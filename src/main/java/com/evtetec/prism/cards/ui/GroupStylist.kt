/*
 * Sets a RecyclerView's layout manager from a group style. Grid styles get a GridLayoutManager
 * with a fixed span count and a per-item span lookup, and every other style gets a
 * LinearLayoutManager. Orientation is horizontal only for HORIZONTAL and vertical otherwise. The
 * span lookup comes from a replaceable factory. The default lookup gives a card one span only when
 * its style says SINGLE_COLUMN, and the full row in all other cases.
 */
package com.evtetec.prism.cards.ui

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardStyle
import com.evtetec.prism.card.Component

/**
 * The class is open, and spanSizeLookupFactory can be swapped to change how wide each grid item
 * is.
 */
open class GroupStylist(
        private val gridSpanCount: Int,
        private val spanSizeLookupFactory: SpanSizeLookupFactory = DefaultSpanSizeLookupFactory()
) : CardListConfigurator {

    override fun configure(recyclerView: RecyclerView, style: GroupStyle, itemProvider: (position: Int) -> Component<*>) {
        val layoutManager = createLayoutManager(
            recyclerView.context,
            style,
            spanSizeLookupFactory.create(gridSpanCount, itemProvider)
        )
        recyclerView.layoutManager = layoutManager
    }

    private fun createLayoutManager(
        context: Context,
        style: GroupStyle,
        spanSizeLookup: GridLayoutManager.SpanSizeLookup
    ): RecyclerView.LayoutManager {
        val layoutManager = when (style) {
            is GroupStyle.Grid -> createGridLayoutManager(context, spanSizeLookup)
            else -> LinearLayoutManager(context)
        }

        // GridLayoutManager extends LinearLayoutManager, so the orientation can be set on
        // whichever manager was chosen.
        layoutManager.orientation = when (style.orientation) {
            // If no orientation is set, assume it's vertical
            GroupStyle.GroupOrientation.HORIZONTAL -> RecyclerView.HORIZONTAL
            else -> RecyclerView.VERTICAL
        }

        return layoutManager
    }

    private fun createGridLayoutManager(
        context: Context,
        spanSizeLookup: GridLayoutManager.SpanSizeLookup
    ): GridLayoutManager {
        val layoutManager = GridLayoutManager(context, gridSpanCount)
        layoutManager.spanSizeLookup = spanSizeLookup
        return layoutManager
    }

    private class ItemSpanSizeLookup(
            private val spanCount: Int,
            private val itemProvider: (position: Int) -> Component<*>
    ) : GridLayoutManager.SpanSizeLookup() {

        /**
         * With gridSpanCount 3, a regular card with SINGLE_COLUMN takes 1 of the 3 spans. Any
         * other column span, or any other card variant, takes all 3 and fills the row.
         */
        override fun getSpanSize(position: Int): Int {
            val detail = itemProvider(position).data.detail
            val columnSpan = when (detail) {
                is Card2.CardVariant.CondensedCard -> detail.cardStyle.columnSpan
                is Card2.CardVariant.RegularCard -> detail.cardStyle.columnSpan
                is Card2.CardVariant.EnhancedCard -> detail.cardStyle.columnSpan
                else -> CardStyle.ColumnSpan.FILL_GRID
            }

            return if (columnSpan == CardStyle.ColumnSpan.SINGLE_COLUMN) 1 else spanCount
        }
    }

    private class DefaultSpanSizeLookupFactory : SpanSizeLookupFactory {
        override fun create(
                gridSpanCount: Int,
                itemProvider: (position: Int) -> Component<*>
        ): GridLayoutManager.SpanSizeLookup {
            return ItemSpanSizeLookup(gridSpanCount, itemProvider)
        }
    }
}
