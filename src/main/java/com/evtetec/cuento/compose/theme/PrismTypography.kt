/*
 * Declares the fourteen text styles a theme must supply. DefaultCuentoApplicationStyle reads
 * titleLarge, labelMedium, labelSmall and overline from it, so an implementation must provide at
 * least those.
 */
package com.evtetec.cuento.compose.theme

import androidx.compose.ui.text.TextStyle

/**
 * The set of text styles the theme builds its styles from.
 */
public interface PrismTypography {
    public val displayLarge: TextStyle
    public val displayMedium: TextStyle
    public val headlineLarge: TextStyle
    public val headlineMedium: TextStyle
    public val titleLarge: TextStyle
    public val titleMedium: TextStyle
    public val bodyLarge: TextStyle
    public val bodyMedium: TextStyle
    public val bodySmall: TextStyle
    public val labelLarge: TextStyle
    public val labelMedium: TextStyle
    public val labelSmall: TextStyle
    public val caption: TextStyle
    public val overline: TextStyle
}
