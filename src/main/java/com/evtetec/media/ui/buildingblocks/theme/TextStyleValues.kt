/*
 * Builds six default TextStyles that set only size, line height and weight. Each call returns a
 * new instance.
 */
package com.evtetec.media.ui.buildingblocks.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The default text style of each level of [PlayerTextStyles], from headline down to label.
 */
object TextStyleValues {
    /**
     * Line height runs 2 to 6sp above font size, for example 24sp lines on 20sp text here.
     */
    fun headline(): TextStyle = TextStyle(fontSize = 20.sp, lineHeight = 24.sp, fontWeight = FontWeight.Bold)
    fun title(): TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 20.sp, fontWeight = FontWeight.SemiBold)
    /**
     * Subtitle and body share 14sp text. Subtitle is tighter with 18sp lines and heavier, while
     * body is looser at 20sp.
     */
    fun subtitle(): TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 18.sp, fontWeight = FontWeight.Medium)
    fun body(): TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Normal)
    fun caption(): TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Normal)
    fun label(): TextStyle = TextStyle(fontSize = 10.sp, lineHeight = 12.sp, fontWeight = FontWeight.Medium)
}
