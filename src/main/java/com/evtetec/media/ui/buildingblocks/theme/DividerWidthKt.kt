package com.evtetec.media.ui.buildingblocks.theme

/**
 * Function that assigns the values from another DividerWidth to this one.
 */
internal fun DividerWidth.assignDividerWidthFrom(other: DividerWidth) {
    // Writes into this instance's state, so readers holding it see the new width without a new
    // object.
    dividerWidth = other.dividerWidth
}
