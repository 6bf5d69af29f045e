package com.evtetec.prism.cards.ui.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A GridLayoutManager for use specifically with Prism
 */
class PrismGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    val cardColumnCount: Float
) : GridLayoutManager(
    context,
    spanCount,
    orientation,
    false
)
