/*
 * Holds the overflow button's skin, keyed by the same string as overflowFeatureId.
 */
package com.evtetec.media.ui.feature.overflowmenu

import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider

object OverflowControlStyles {
    val style = IconButtonPlayerControlSkinProvider(
        "base.overflowControl",
        OverflowMenuDrawableIds.overflowIconId
    )
}
