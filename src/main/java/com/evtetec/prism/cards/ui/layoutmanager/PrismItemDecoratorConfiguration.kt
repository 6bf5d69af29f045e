/*
 * Holds the three item decorations from which PrismRecyclerLayoutApplier picks one per group
 * style.
 */
package com.evtetec.prism.cards.ui.layoutmanager

import androidx.recyclerview.widget.RecyclerView

data class PrismItemDecoratorConfiguration(
    val verticalItemDecorator: RecyclerView.ItemDecoration,
    val carouselItemDecorator: RecyclerView.ItemDecoration,
    val gridItemDecorator: RecyclerView.ItemDecoration
)
