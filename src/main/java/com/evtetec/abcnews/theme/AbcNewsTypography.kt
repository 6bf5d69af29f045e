/*
 * Defines the app's text style tokens and exposes them through PrismTypography slots and the
 * string-keyed TextStyleProvider lookup. Each overridable slot getter returns a private token or
 * another slot, and getTextStyle resolves ids through those getters. Overriding one slot in a
 * subclass therefore also changes the ids and slots that pass through it. Slot names do not match
 * the tokens they return, so read the mapping at the end rather than trusting a name.
 */
package com.evtetec.abcnews.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.evtetec.cuento.compose.theme.PrismTypography
import com.evtetec.practical.provider.TextStyleProvider

@Suppress("LeakingThis")
open class AbcNewsTypography : PrismTypography, TextStyleProvider {


    //region Typography Tokens
    private val heading1 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 36.sp,
        fontFamily = AbcNewsFonts.primaryFamily,
        letterSpacing = (-0.03).em,
        lineHeight = 38.sp,
        platformStyle = AbcNewsFonts.platformTextStyle
    )
    private val heading2 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 32.sp,
        fontFamily = AbcNewsFonts.primaryFamily,
        letterSpacing = (-0.03).em,
        lineHeight = 34.sp,
        platformStyle = AbcNewsFonts.platformTextStyle
    )
    /**
     * Same 24sp size as heading5, but with a 26sp line height instead of 32sp.
     */
    private val heading3 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        fontFamily = AbcNewsFonts.primaryFamily,
        letterSpacing = (-0.03).em,
        lineHeight = 26.sp,
        platformStyle = AbcNewsFonts.platformTextStyle
    )
    private val heading4 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 28.sp,
        fontFamily = AbcNewsFonts.primaryFamily,
        letterSpacing = (-0.03).em,
        lineHeight = 30.sp,
        platformStyle = AbcNewsFonts.platformTextStyle
    )
    private val heading5 = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 24.sp,
        fontFamily = AbcNewsFonts.primaryFamily,
        letterSpacing = (-0.03).em,
        lineHeight = 32.sp,
        platformStyle = AbcNewsFonts.platformTextStyle
    )
    private val bodyLargeStyle = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        fontFamily = AbcNewsFonts.tertiaryFamily,
        letterSpacing = (-0.02).em,
        lineHeight = 20.sp,
        platformStyle = AbcNewsFonts.platformTextStyle
    )
    /**
     * Only size and line height change here; family, weight and -0.02em spacing carry over from
     * bodyLargeStyle.
     */
    private val bodyLargeEmphasized = bodyLargeStyle.copy(fontSize = 18.sp, lineHeight = 24.sp)

    private val bodyRegular = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 16.sp,
        fontFamily = AbcNewsFonts.tertiaryFamily,
        letterSpacing = (-0.02).em,
        lineHeight = 24.sp,
        platformStyle = AbcNewsFonts.platformTextStyle
    )
    private val subheading = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 18.sp,
        fontFamily = AbcNewsFonts.secondaryFamily,
        letterSpacing = (-0.02).em,
        lineHeight = 24.sp,
        platformStyle = AbcNewsFonts.platformTextStyle
    )
    /**
     * Unlike the other tokens, this one sets no fontWeight, and its spacing is an absolute 0sp
     * rather than a value in em.
     */
    private val labelLargeStyle = TextStyle(
        fontFamily = AbcNewsFonts.displayFamily,
        fontSize = 18.sp,
        letterSpacing = 0.sp,
        lineHeight = 28.sp,
        platformStyle = AbcNewsFonts.platformTextStyle
    )
    private val captionSmall = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 16.sp,
        letterSpacing = (-0.02).em,
        fontFamily = AbcNewsFonts.primaryFamily,
        platformStyle = AbcNewsFonts.platformTextStyle
    )
    private val bodySmallStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 16.sp,
        letterSpacing = (-0.02).em,
        fontFamily = AbcNewsFonts.tertiaryFamily,
        platformStyle = AbcNewsFonts.platformTextStyle
    )
    private val footnote = TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp,
        lineHeight = 16.sp,
        letterSpacing = (-0.02).em,
        fontFamily = AbcNewsFonts.tertiaryFamily,
        platformStyle = AbcNewsFonts.platformTextStyle
    )
    //endregion

    override fun getTextStyle(styleId: String): TextStyle {
        // Ids must match exactly, including case. Any other id, including an empty one, falls back
        // to caption. For example, "T05" reaches headlineMedium and returns the 12sp footnote,
        // while "T40 ALT" reaches bodySmall and returns the 18sp bodyLargeEmphasized.
        return when (styleId) {
            "T05" -> headlineMedium
            "T10" -> caption
            "T40 ALT" -> bodySmall
            "T50" -> displayMedium
            else -> caption
        }
    }

    override val displayLarge: TextStyle get() = captionSmall
    override val displayMedium: TextStyle get() = heading5
    override val headlineLarge: TextStyle get() = heading4
    override val headlineMedium: TextStyle get() = footnote
    /**
     * final, so subclasses cannot replace this slot, unlike every other slot here.
     */
    final override val titleLarge: TextStyle get() = bodyLargeStyle
    override val titleMedium: TextStyle get() = labelLargeStyle
    /**
     * Delegates to the headlineMedium slot rather than to a token, so it currently yields footnote
     * and follows any subclass override of headlineMedium.
     */
    override val bodyLarge: TextStyle get() = headlineMedium
    override val bodyMedium: TextStyle get() = heading1
    override val bodySmall: TextStyle get() = bodyLargeEmphasized
    override val labelLarge: TextStyle get() = heading2
    override val labelMedium: TextStyle get() = subheading
    override val labelSmall: TextStyle get() = bodyRegular
    /**
     * caption is also the getTextStyle fallback, so changing it changes the result for every
     * unmatched id.
     */
    override val caption: TextStyle get() = bodySmallStyle
    override val overline: TextStyle get() = heading3

}
