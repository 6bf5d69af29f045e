/*
 * Groups image gallery styling: a title text style, a default aspect ratio, a bottom margin and a
 * nested set of page indicator sizes.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.model.core.AspectRatio

@Immutable
data class ImageGalleryStyle(
    val title: CuentoTextStyle,
    val defaultAspectRatio: AspectRatio.Ratio,
    val pageIndicatorStyle: PageIndicatorStyle,
    val bottomMargin: Dp,
) {

    /**
     * Holds separate selected and unselected sizes for both the page indicators and the arrows.
     */
    @Immutable
    data class PageIndicatorStyle(
        val selectedPageSize: Dp,
        val unselectedPageSize: Dp,
        val arrowSelectedSize: Dp,
        val arrowUnselectedSize: Dp,
    )
}
