package com.evtetec.cuento.compose.abcnews.theme.styles

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Shape
import com.evtetec.cuento.compose.components.TruncationMode
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults

/**
 * Text styles and truncation mode must be supplied; the video shape defaults to zero corners and
 * the duration box to the small shape. Immutable lets Compose treat equal instances as unchanged.
 */
@Immutable
data class AbcNewsVideoComponentStyle(
    /**
     * The [CuentoTextStyle] used for the video component title.
     */
    val title: CuentoTextStyle,

    /**
     * The [CuentoTextStyle] used for the video component subtitle.
     */
    val subTitle: CuentoTextStyle,

    /**
     * The [CuentoTextStyle] used for the video component duration text.
     */
    val durationText: CuentoTextStyle,

    /**
     * The [TruncationMode] used for the video component's expandable text.
     */
    val cuentoExpandableTextDecorationType: TruncationMode,

    /**
     * The default [Shape] to use for the video component.
     */
    val shape: Shape = ShapeDefaults.zeroCornerShape,

    /**
     * The [Shape] to use for the duration text box.
     */
    val durationTextShape: Shape = ShapeDefaults.smallShape,
)
