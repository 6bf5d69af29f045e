/*
 * Holds a bar's total and current values and the color style it is drawn with.
 */
package com.evtetec.abcnews.application.liveactivity.model

data class ElectionProgressBar(
    val total: Int,
    val current: Int,
    val colorStyle: ColorStyle
)
