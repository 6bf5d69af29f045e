package com.evtetec.media

import com.evtetec.abcnews.R

/**
 * Tint colours of the expandable seek bar: expanded while dragged, base, collapsed, and its ad markers.
 */
object ThemeColors {
    val expandedColor: Int = R.color.seek_bar_expanded
    val baseColor: Int = R.color.seek_bar_base
    val collapsedColor: Int = R.color.seek_bar_collapsed
    val markerColor: Int = R.color.seek_bar_marker
}
