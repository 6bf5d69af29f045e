/*
 * Supplies the default player shape set as one shared value.
 */
package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object ShapeTokens {
    /**
     * Large rounds only its top corners by 8 dp and leaves the bottom edge square.
     */
    val shapes: PlayerSkinShapes = PlayerSkinShapes(
        large = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp),
        medium = RoundedCornerShape(4.dp),
        small = RoundedCornerShape(24.dp),
    )
}
