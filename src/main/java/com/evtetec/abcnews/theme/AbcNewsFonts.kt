/*
 * Holds the app's Compose font families and the platform text style shared by the typography
 * tokens. The object is created on first access and reads the SDK level once. Two families choose
 * a different font resource below Android O.
 */
package com.evtetec.abcnews.theme

import android.os.Build
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import com.evtetec.abcnews.local.FontResourceIds

object AbcNewsFonts {

    private val sdkInt = Build.VERSION.SDK_INT

    /**
     * On API 26 and above the Font is given no weight, so it takes Font's default of
     * FontWeight.Normal. Older devices load the compat resource with Normal set explicitly.
     */
    val displayFamily = FontFamily(
        if (sdkInt >= Build.VERSION_CODES.O) {
            Font(resId = FontResourceIds.displayFont)
        } else {
            Font(resId = FontResourceIds.displayFontCompat, weight = FontWeight.Normal)
        }
    )

    val mediumFamily = FontFamily(
        Font(resId = FontResourceIds.mediumFont, weight = FontWeight.Medium)
    )

    val secondaryFamily = FontFamily(
        Font(resId = FontResourceIds.secondaryFont, weight = FontWeight.Normal)
    )

    val primaryFamily = FontFamily(
        Font(resId = FontResourceIds.primaryFont, weight = FontWeight.Normal)
    )

    val tertiaryFamily = FontFamily(
        Font(resId = FontResourceIds.tertiaryFont, weight = FontWeight.Normal)
    )

    private val semiBoldFamily = FontFamily(
        if (sdkInt >= Build.VERSION_CODES.O) {
            Font(resId = FontResourceIds.semiBoldFont)
        } else {
            Font(resId = FontResourceIds.semiBoldFontCompat, weight = FontWeight.SemiBold)
        }
    )

    /**
     * Every token in AbcNewsTypography uses this setting, which keeps the font's extra top and
     * bottom padding when lines are measured.
     */
    val platformTextStyle = PlatformTextStyle(includeFontPadding = true)
}
