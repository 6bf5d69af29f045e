/*
 * Bundles carousel layout settings. Every property has a default, so CarouselStyle() gives zero
 * beyond-bounds pages, CENTER alignment and a transparent page background.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.components.PageBackground

@Immutable
data class CarouselStyle(
    val beyondBoundsPageCount: Int = 0,
    val alignment: CarouselAlignment = CarouselAlignment.CENTER,
    val background: PageBackground = PageBackground(Color.Transparent),
) {
    enum class CarouselAlignment {
        CENTER, START, END
    }
}
