/*
 * Groups the container, title text, action, divider and drag handle colors for an overflow
 * component.
 */
package com.evtetec.cuento.compose.theme.componentfeed

import androidx.compose.ui.graphics.Color

data class OverflowComponentColorScheme(
    val containerColor: Color,
    val titleTextColor: Color,
    val actionColor: Color,
    val colorDivider: Color,
    val dragHandleColor: Color,
)
