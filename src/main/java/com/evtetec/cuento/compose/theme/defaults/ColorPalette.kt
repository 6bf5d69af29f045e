/*
 * Defines raw colour constants as 0xAARRGGBB literals: translucent black and white overlays, an
 * opaque gray ramp and further opaque ramps, which CuentoThemeDefaults picks from to build its
 * colour schemes.
 */
package com.evtetec.cuento.compose.theme.defaults

import androidx.compose.ui.graphics.Color

object ColorPalette {

    val shadowSubtle = Color(color = 0x00_0f_aa_cc)
    /**
     * The top byte is alpha, so 0x1a is 26 of 255, about 10% black; literals up to 0x7F_FF_FF_FF
     * are Int and go to Color(Int), larger ones such as 0x90_00_00_00 are Long and go to
     * Color(Long), and both overloads read the same ARGB layout.
     */
    val overlayLight = Color(color = 0x1a_00_00_00)
    private val overlayMedium = Color(color = 0x33_00_00_00)
    /**
     * Holds the same value as the private overlayMedium; they are separate vals, so editing one
     * leaves the other unchanged.
     */
    val overlayDark = Color(color = 0x33_00_00_00)
    private val scrimLight = Color(color = 0x66_00_00_00)
    private val scrimMedium = Color(color = 0x80_00_00_00)
    val scrimStrong = Color(color = 0x90_00_00_00)
    val scrimStronger = Color(color = 0x90_00_00_00)
    val scrimDeep = Color(color = 0xCC_00_00_00)
    val scrimDeepest = Color(color = 0xdd_00_00_00)
    val black = Color(color = 0xFF_00_00_00)
    val transparentWhite = Color(color = 0x00_FF_FF_FF)
    private val whiteFaint = Color(color = 0x1a_ff_ff_ff)
    private val whiteSoft = Color(color = 0x26_ff_ff_ff)
    val whiteMuted = Color(color = 0x33_ff_ff_ff)
    private val whiteDim = Color(color = 0x66_ff_ff_ff)
    val whiteHalf = Color(color = 0x99_ff_ff_ff)
    private val whiteSecondary = Color(color = 0xCC_FF_FF_FF)
    val whiteTertiary = Color(color = 0xDD_FF_FF_FF)
    val whiteOutline = Color(color = 0xDD_FF_FF_FF)
    val white = Color(color = 0xFF_FF_FF_FF)
    /**
     * The grays are fully opaque and darken down the list, with each RGB channel falling from ED
     * to 1D.
     */
    val grayLightest = Color(color = 0xFF_ED_EE_F0)
    val grayLight = Color(color = 0xFF_DC_DD_DF)
    val grayMid = Color(color = 0xFF_CE_CF_CF)
    val grayDark = Color(color = 0xFF_A5_A6_A7)
    val grayDarker = Color(color = 0xFF_8D_8E_90)
    val grayDeep = Color(color = 0xFF_84_86_87)
    val grayDeeper = Color(color = 0xFF_48_49_4A)
    val grayDeepest = Color(color = 0xFF_2B_2C_2D)
    val grayInk = Color(color = 0xFF_1D_1E_1F)
    val blueGrayDark = Color(color = 0xFF_15_16_17)
    private val blueTint = Color(color = 0xFF_EE_F5_FF)
    private val blueSoft = Color(color = 0xFF_DE_EC_FF)
    private val blueLight = Color(color = 0xFF_BC_D8_FF)
    private val blueBright = Color(color = 0xFF_79_B1_FF)
    val blueGlow = Color(color = 0xFF_36_8A_FF)

    val greenDeep = Color(color = 0xFF_00_2D_6C)
    private val greenMid = Color(color = 0xFF_00_21_50)
    private val greenLight = Color(color = 0xFF_00_16_36)
    private val greenLighter = Color(color = 0xFF_00_0F_24)
    private val greenPale = Color(color = 0xFF_00_0A_18)

}
