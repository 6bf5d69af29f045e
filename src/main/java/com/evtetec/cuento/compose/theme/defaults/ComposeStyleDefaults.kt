/*
 * Supplies a fixed PrismTypography. Each slot is a TextStyle that sets only a font size and a line
 * height in sp. titleMedium and the label slots add Medium weight, and only overline adds letter
 * spacing. Every other attribute stays at the TextStyle default. The values are created once per
 * instance and never change.
 */
package com.evtetec.cuento.compose.theme.defaults

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evtetec.cuento.compose.theme.PrismTypography

/**
 * The typography the Cuento themes fall back on when the application gives none: a plain type
 * scale in the system font.
 */
class ComposeStyleDefaults : PrismTypography {
    override val displayLarge: TextStyle = TextStyle(fontSize = 57.sp, lineHeight = 64.sp)
    override val displayMedium: TextStyle = TextStyle(fontSize = 45.sp, lineHeight = 52.sp)
    override val headlineLarge: TextStyle = TextStyle(fontSize = 32.sp, lineHeight = 40.sp)
    override val headlineMedium: TextStyle = TextStyle(fontSize = 28.sp, lineHeight = 36.sp)
    override val titleLarge: TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp)
    /**
     * titleMedium has the same 16/24 sp metrics as bodyLarge and differs only by its Medium
     * weight.
     */
    override val titleMedium: TextStyle =
        TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium)
    override val bodyLarge: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp)
    override val bodyMedium: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp)
    override val bodySmall: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    /**
     * labelLarge matches bodyMedium's 14/20 sp and is set apart by weight alone.
     */
    override val labelLarge: TextStyle =
        TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium)
    override val labelMedium: TextStyle =
        TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)
    override val labelSmall: TextStyle =
        TextStyle(fontSize = 11.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium)
    /**
     * caption has the same metrics as bodySmall: 12 sp text on a 16 sp line.
     */
    override val caption: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp)
    /**
     * overline has the smallest size in the scale at 10 sp but still uses a 16 sp line, and its
     * 1.5 sp letter spacing adds that much space between characters.
     */
    override val overline: TextStyle =
        TextStyle(fontSize = 10.sp, lineHeight = 16.sp, letterSpacing = 1.5.sp)
}
