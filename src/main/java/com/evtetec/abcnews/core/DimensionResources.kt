package com.evtetec.abcnews.core

/**
 * Dimension resource ids of the card grid's spacing.
 */
object DimensionResources {
    val spacing = R.dimen.grid_spacing
    val topSpacing = R.dimen.grid_top_spacing
    val firstLeftSpacing = R.dimen.grid_first_left_spacing
}
