package com.evtetec.ui.widgets.layoutmanagers

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Subclass of [LinearLayoutManager] which lays out extra space beyond the visible area, sized as a multiple of the
 * available space.
 */
open class ExpandableLinearLayoutManager protected constructor() : LinearLayoutManager(null) {

    /**
     * The extraSpaceMultiplier is a manual amount of extra space to layout.
     *
     * Example, if the available space of the orientation you are scrolling is 100px and the extraSpaceMultiplier is 2
     * the offscreen buffer to preload with views will be 200px.
     *
     * A good standard is to use a multiplier of 1 in the non-scrolling orientation so extra layout is done to support
     * dynamic growth.
     */
    private var extraSpaceMultiplier: Int = 0

    /**
     * Extent along the scrolling orientation minus padding. For example, a height of 800 with 40
     * top and 40 bottom padding gives 720.
     */
    private fun getAvailableSpace(): Int {
        val scrollAreaDiff = if (orientation == HORIZONTAL) width - paddingLeft - paddingRight
        else height - paddingTop - paddingBottom
        return scrollAreaDiff
    }

    /**
     * Hook to inject some extra space to layout.
     */
    @Deprecated("Deprecated in Java")
    override fun getExtraLayoutSpace(state: RecyclerView.State?): Int {
        // A multiplier of zero or less keeps the default extra space. Otherwise the available
        // space is multiplied: 720 with a multiplier of 2 lays out 1440 extra pixels.
        return if (extraSpaceMultiplier <= 0) {
            super.getExtraLayoutSpace(state)
        } else {
            val buffer = getAvailableSpace()
            buffer * extraSpaceMultiplier
        }
    }
}
