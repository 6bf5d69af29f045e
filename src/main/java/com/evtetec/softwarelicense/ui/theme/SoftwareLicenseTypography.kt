/*
 * Defines the theme's two text styles, body and title, both in the system sans-serif family.
 */
package com.evtetec.softwarelicense.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle

/**
 * Title is 18 sp at weight 500 and body is 16 sp at the default weight; copy() can replace either
 * style.
 */
public data class SoftwareLicenseTypography(
    public val body: CuentoTextStyle =
        CuentoTextStyle(
            textStyle = TextStyle(
                fontSize = 16.sp,
                fontFamily = FontFamily.SansSerif,
            ),
        ),
    public val title: CuentoTextStyle =
        CuentoTextStyle(
            textStyle = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.W500,
                fontFamily = FontFamily.SansSerif,
            ),
        ),
)
