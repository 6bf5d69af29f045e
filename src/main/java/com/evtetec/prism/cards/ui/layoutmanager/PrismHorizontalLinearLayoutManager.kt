/*
 * Lays out items in a horizontal row, resizing each one whenever RecyclerView checks its layout
 * params, from the manager's width, the configuration's gridCount and gridSpacing, and the card
 * column count.
 */
package com.evtetec.prism.cards.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A [LinearLayoutManager] implementation that supports carousel sizing per the [PrismLayoutConfiguration]
 */
class PrismHorizontalLinearLayoutManager(
    context: Context,
    private val prismLayoutConfiguration: PrismLayoutConfiguration,
    private val cardColumnCount: Float
) : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
    private fun computeItemWidth(): Int {
        return if (width > 0L) {
            // The integer division comes first: width 1080, gridCount 12, cardColumnCount 3 and
            // spacing 16 give 90 * 3 - 16 = 254.
            val columnWidth = (width / prismLayoutConfiguration.gridCount * cardColumnCount - prismLayoutConfiguration.gridSpacing).toInt()
            columnWidth
        } else {
            width
        }
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        val params = lp?.apply {
            width = computeItemWidth()
        }
        return super.checkLayoutParams(params)
    }
}
