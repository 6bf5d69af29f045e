/*
 * Defines shared RoundedCornerShape instances, from square corners through 4, 6, 8 and 16 dp
 * radii.
 */
package com.evtetec.cuento.compose.theme.defaults

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object ShapeDefaults {
    val zeroCornerShape: Shape = RoundedCornerShape(0.dp)
    val smallShape: Shape = RoundedCornerShape(4.dp)
    val mediumShape: Shape = RoundedCornerShape(6.dp)
    val largeShape: Shape = RoundedCornerShape(8.dp)
    private val extraLargeShape: Shape = RoundedCornerShape(16.dp)
    /**
     * Only topStart is given, so the other three corners stay square; topStart follows layout
     * direction and falls on the top-right corner in right-to-left layouts.
     */
    val topRoundedShape: Shape = RoundedCornerShape(topStart = 4.dp)
}
