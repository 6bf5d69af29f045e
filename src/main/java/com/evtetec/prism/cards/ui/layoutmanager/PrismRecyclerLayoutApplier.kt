/*
 * Configures a RecyclerView for one card group. apply picks the style and column count, letting
 * the constructor's preferred style and column provider win over the arguments. It converts the
 * count through the layout configuration, installs a matching layout manager and one item
 * decoration, and sets the view pool. Grid styles get a PrismGridLayoutManager whose span lookup
 * narrows cards that aren't full width, horizontal styles get a carousel manager, and the rest
 * stack vertically.
 */
package com.evtetec.prism.cards.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.model.prism.GroupStyle
import com.evtetec.prism.card.Component

open class PrismRecyclerLayoutApplier(
    private val prismItemDecoratorConfiguration: PrismItemDecoratorConfiguration,
    private val prismLayoutConfiguration: PrismLayoutConfiguration,
    private val recyclerViewPool: RecyclerView.RecycledViewPool? = null,
    private val preferredGroupStyle: GroupStyle? = null,
    private val showFullWidth: FullWidthPredicate = DefaultFullWidthPredicate(),
    private val prismColumnProvider: () -> Float? = { null }
) : RecyclerLayoutApplier {

    override fun apply(
        recyclerView: RecyclerView,
        style: GroupStyle,
        contentColumnCount: Float?,
        itemProvider: (position: Int) -> Component<*>
    ) {
        val groupStyle = resolveGroupStyle(style)
        val columnCount = resolveColumnCount(contentColumnCount)
        // This result, not the raw count, is passed on as contentColumnCount to the layout
        // managers and span lookup; with DefaultPrismLayoutConfiguration(gridCount = 12, ...) a
        // count of 3 becomes 6.0 and a null count becomes 12.0.
        val itemWidth = prismLayoutConfiguration.calculateItemWidth(columnCount)

        // A new layout manager is built on every call, replacing whatever manager the RecyclerView
        // had before.
        recyclerView.layoutManager = createLayoutManager(recyclerView.context, groupStyle, itemWidth, itemProvider)
        applyItemDecoration(recyclerView, groupStyle)
        recyclerView.setRecycledViewPool(recyclerViewPool)
    }

    private fun createLayoutManager(
        context: Context,
        groupStyle: GroupStyle,
        contentColumnCount: Float,
        itemProvider: (position: Int) -> Component<*>
    ): RecyclerView.LayoutManager {
        // Only GroupStyle.Grid gets grid layout; any other style, including horizontal ones, takes
        // the linear path.
        return if (groupStyle is GroupStyle.Grid) {
            createGridLayoutManager(context, groupStyle, contentColumnCount, itemProvider)
        } else {
            createLinearLayoutManager(context, groupStyle, contentColumnCount)
        }
    }

    private fun createGridLayoutManager(
        context: Context,
        groupStyle: GroupStyle,
        contentColumnCount: Float,
        itemProvider: (position: Int) -> Component<*>
    ): GridLayoutManager {
        val gridSpanCount = prismLayoutConfiguration.gridCount
        return PrismGridLayoutManager(
            context,
            gridSpanCount,
            getOrientation(groupStyle),
            contentColumnCount
        ).apply {
            // The lookup uses gridCount as its row width and fetches the card at each queried
            // position through itemProvider, so the provider must cover every adapter position.
            spanSizeLookup = PrismSpanSizeLookup(
                gridSpanCount = gridSpanCount,
                contentColumnCount = contentColumnCount,
                itemProvider = itemProvider,
                showFullWidth = showFullWidth
            )
        }
    }

    private fun createLinearLayoutManager(
        context: Context,
        groupStyle: GroupStyle,
        contentColumnCount: Float
    ): LinearLayoutManager {
        // Any orientation other than HORIZONTAL falls back to a plain vertical list.
        return if (groupStyle.orientation == GroupStyle.GroupOrientation.HORIZONTAL) {
            PrismHorizontalLinearLayoutManager(
                context,
                prismLayoutConfiguration,
                contentColumnCount
            )
        } else {
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }

    private fun applyItemDecoration(recyclerView: RecyclerView, groupStyle: GroupStyle) {
        val itemDecorator = when (groupStyle) {
            is GroupStyle.Grid -> prismItemDecoratorConfiguration.gridItemDecorator
            is GroupStyle.Linear -> {
                if (groupStyle.orientation == GroupStyle.GroupOrientation.HORIZONTAL) {
                    prismItemDecoratorConfiguration.carouselItemDecorator
                } else {
                    prismItemDecoratorConfiguration.verticalItemDecorator
                }
            }
        }

        // All three configured decorations are removed before the chosen one is added, so
        // re-applying to a reused RecyclerView, even with a changed style, leaves one Prism
        // decoration attached instead of stacking them.
        recyclerView.removeItemDecoration(prismItemDecoratorConfiguration.gridItemDecorator)
        recyclerView.removeItemDecoration(prismItemDecoratorConfiguration.verticalItemDecorator)
        recyclerView.removeItemDecoration(prismItemDecoratorConfiguration.carouselItemDecorator)
        recyclerView.addItemDecoration(itemDecorator)
    }

    private fun getOrientation(groupStyle: GroupStyle): Int {
        return if (groupStyle.orientation == GroupStyle.GroupOrientation.HORIZONTAL) {
            LinearLayoutManager.HORIZONTAL
        } else {
            LinearLayoutManager.VERTICAL
        }
    }

    private fun resolveGroupStyle(style: GroupStyle) = preferredGroupStyle ?: style
    // A non-null value from prismColumnProvider overrides the count given to apply; the argument,
    // which may itself be null, is used only when the provider yields null.
    private fun resolveColumnCount(count: Float?) = prismColumnProvider.invoke() ?: count

    private class PrismSpanSizeLookup(
        private val gridSpanCount: Int,
        private val contentColumnCount: Float,
        private val itemProvider: (position: Int) -> Component<*>,
        private val showFullWidth: FullWidthPredicate
    ) : GridLayoutManager.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            return when {
                // For example, with gridSpanCount 12 and contentColumnCount 6.5, a card that isn't
                // full width spans 6 (the count truncated), so two fit a row, while a full-width
                // card spans all 12; when contentColumnCount is 0 or above 12, every card spans
                // 12.
                hasFractionalColumns() && !showFullWidth.isFullWidth(itemProvider(position).data.detail) -> {
                    contentColumnCount.toInt()
                }
                else -> {
                    gridSpanCount
                }
            }
        }

        private fun hasFractionalColumns(): Boolean {
            return contentColumnCount > 0F && contentColumnCount <= gridSpanCount
        }
    }
}
