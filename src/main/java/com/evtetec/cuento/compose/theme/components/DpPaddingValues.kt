/*
 * Holds four side paddings in dp, each zero by default, with shorthand constructors for symmetric
 * and uniform padding.
 */
package com.evtetec.cuento.compose.theme.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class DpPaddingValues(
    val start: Dp = 0.dp,
    val top: Dp = 0.dp,
    val end: Dp = 0.dp,
    val bottom: Dp = 0.dp
) {

    /**
     * Horizontal fills start and end, and vertical fills top and bottom; for example, (16.dp,
     * 8.dp) gives start 16, top 8, end 16, bottom 8.
     */
    constructor(horizontal: Dp, vertical: Dp) : this(horizontal, vertical, horizontal, vertical)

    constructor(all: Dp) : this(all, all, all, all)

    constructor() : this(0.dp)

    override fun toString(): String {
        return "CuentoPaddingValues(" +
                "start=$start, " +
                "top=$top, " +
                "end=$end, " +
                "bottom=$bottom)"
    }

}
