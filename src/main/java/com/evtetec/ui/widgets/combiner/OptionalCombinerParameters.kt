/*
 * Optional settings with defaults: border scaling, quality 80 (clamped to 10..100 later), no
 * grayscale, and null values left out of the query.
 */
package com.evtetec.ui.widgets.combiner

data class OptionalCombinerParameters(
    val scaleType: ScaleType = ScaleType.BORDER,
    val moveX: Int? = null,
    val moveY: Int? = null,
    val grayScale: Boolean = false,
    val transformationMode: TransformationMode? = null,
    val compressQuality: Int = 80,
    val backgroundColor: BackgroundColor? = null
)
