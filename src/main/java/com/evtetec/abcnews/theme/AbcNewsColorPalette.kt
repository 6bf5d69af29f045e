/*
 * Defines the app's color tokens as Compose Color values in one object that also fulfils the
 * ColorPalette contract. The raw tokens come first, each built from a 0xAARRGGBB literal or by
 * copying an earlier token with a new alpha. Below them, getters with no storage re-expose the
 * same tokens under lower-case and semantic names. The schemes in AbcNewsThemes read the raw
 * tokens inside with(AbcNewsColorPalette) blocks, and surfaceColor, contentColor and borderColor
 * turn three tokens into unsigned 32-bit ARGB numbers.
 */
package com.evtetec.abcnews.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.evtetec.cuento.compose.theme.ColorPalette

/**
 *  Color variable tokens
 */
object AbcNewsColorPalette : ColorPalette {
    /**
     * Both schemes in AbcNewsThemes use DarkNavy for brand, brandSecondary, the single-color
     * InteractiveColor given to the button border, and the tooltip and snackbar action colors.
     */
    val DarkNavy = Color(0xFF002D6C)
    /**
     * Color(Long) reads the literal as 0xAARRGGBB, so the top byte is alpha: 0x00 here gives a
     * fully transparent color, while the 0xFF in DarkNavy gives a fully opaque one.
     */
    val Transparent = Color(0x00000000)
    val Scrim20 = Color(0x1A000000)
    val Scrim35 = Color(0x33000000)
    /**
     * Holds the same value as Scrim35 but is a separate property, so changing one leaves the other
     * and its readers as they are; Shadow75Alt and WhiteAlpha80Alt pair with their twins the same
     * way, and AbcNewsThemes reads the Alt versions of those two.
     */
    val Scrim35Alt = Color(0x33000000)
    val Scrim45 = Color(0x66000000)
    /**
     * Alpha byte 0x80 is 128 of 255, about 0.50.
     */
    val Shadow50 = Color(0x80000000)
    val Shadow75 = Color(0x90000000)
    val Shadow75Alt = Color(0x90000000)
    val Overlay85 = Color(0xCC000000)
    val Overlay90 = Color(0xDD000000)
    val Black = Color(0xFF000000)
    /**
     * copy(alpha = ...) keeps Black's RGB and replaces only alpha, so 0.53 gives about 135 of 255
     * (0.53 × 255 ≈ 135.2); it relies on Black being declared above, since an object's property
     * initializers run in declaration order.
     */
    val BlackAlpha53 = Black.copy(alpha = 0.53f)
    val BlackAlpha60 = Black.copy(alpha = 0.6f)
    val BlackAlpha75 = Black.copy(alpha = 0.75f)
    val BlackAlpha80 = Black.copy(alpha = 0.8f)
    val WhiteTransparent = Color(0x00FFFFFF)
    val WhiteAlpha10 = Color(0x1AFFFFFF)
    val WhiteAlpha15 = Color(0x26FFFFFF)
    val WhiteAlpha20 = Color(0x33FFFFFF)
    val WhiteAlpha25 = Color(0x66FFFFFF)
    val WhiteAlpha40 = Color(0x99FFFFFF)
    val WhiteAlpha55 = Color(0xCCFFFFFF)
    val WhiteAlpha80 = Color(0xDDFFFFFF)
    val WhiteAlpha80Alt = Color(0xDDFFFFFF)
    val White = Color(0xFFFFFFFF)
    val Gray1 = Color(0xFFF4F4F4)
    val Gray2 = Color(0xFFCECFCF)
    val Gray3 = Color(0xFFB5B7B7)
    val Gray4 = Color(0xFF9D9E9F)
    val Gray5 = Color(0xFF8B8D8E)
    val Gray6 = Color(0xFF6C6E6F)
    val Gray7 = Color(0xFF5A5C5D)
    val Gray8 = Color(0xFF48494A)
    val Gray9 = Color(0xFF242525)
    val Gray10 = Color(0xFF171717)
    val Blue1 = Color(0xFFD6E5FF)
    val Blue2 = Color(0xFFB3CDFF)
    val Blue3 = Color(0xFF8AB3FF)
    val Blue4 = Color(0xFF6199FF)
    val Blue5 = Color(0xFF4789FF)
    val Green1 = Color(0xFF0058F6)
    val Green2 = Color(0xFF0049CD)
    val Green3 = Color(0xFF003BA4)
    val Green4 = Color(0xFF002C7B)
    val Green5 = Color(0xFF001D52)
    /**
     * Same derivation from Green4: its RGB with alpha 0.8, about 204 of 255.
     */
    val Green4Alpha80 = Green4.copy(alpha = 0.8f)
    val Red1 = Color(0xFFCAEBFC)
    val Red2 = Color(0xFF9BD8F7)
    val Red3 = Color(0xFF63C8FA)
    val Red4 = Color(0xFF32B5F6)
    val Teal1 = Color(0xFF0DAAE7)
    val Teal2 = Color(0xFF0C7BB3)
    val Teal3 = Color(0xFF0A6695)
    val Teal4 = Color(0xFF085277)
    val Teal5 = Color(0xFF063D5A)
    val Teal6 = Color(0xFF04293C)
    val Amber1 = Color(0xFFFEE7E7)
    val Amber2 = Color(0xFFFCB6B6)
    val Amber3 = Color(0xFFFA8585)
    val Amber4 = Color(0xFFF96C6C)
    val Amber5 = Color(0xFFF74F4F)
    val Purple1 = Color(0xFFD40909)
    val Purple2 = Color(0xFFB10808)
    val Purple3 = Color(0xFF8D0606)
    val Purple4 = Color(0xFF6A0404)
    val Purple5 = Color(0xFF470303)
    val Slate1 = Color(0xFF0D830F)
    val Slate2 = Color(0xFF41BA42)
    val Slate3 = Color(0xFFC60811)
    val Slate4 = Color(0xFFF73C46)
    val Slate5 = Color(0xFF141618)
    val Tone1 = Color(0xFFE5EEFF)
    val Tone2 = Color(0xFF0045DA)
    val Tone3 = Color(0xFFF4F5F6)
    val Tone4 = Color(0xFF656C7A)
    val Tone5 = Color(0xFF969CA8)
    val Tone6 = Color(0xFFE5E6E9)
    val Tone7 = Color(0xFF22252A)
    /**
     * Accent1, Accent2 and Accent3 hold one value, equal to Tone2; Accent4 equals Tone1 and
     * Accent6 equals Accent7, and as separate properties each can be retuned without moving the
     * others.
     */
    val Accent1 = Color(0xFF0045DA)
    val Accent2 = Color(0xFF0045DA)
    val Accent3 = Color(0xFF0045DA)
    val Accent4 = Color(0xFFE5EEFF)
    val Accent5 = Color(0xFFCEDEFF)
    val Accent6 = Color(0xFF3C7AFF)
    val Accent7 = Color(0xFF3C7AFF)
    val Accent8 = Color(0xFF090A0B)
    val Accent9 = Color(0xFF3D4149)

    /**
     * The ColorPalette members: surface, content and border as 0xAARRGGBB values.
     */
    override val surfaceColor: Long get() = Black.toArgb().toLong() and 0xFFFFFFFFL
    /**
     * White gives 0xFFFFFFFF, which is 4294967295, and Gray10 gives 0xFF171717.
     */
    override val contentColor: Long get() = White.toArgb().toLong() and 0xFFFFFFFFL
    override val borderColor: Long get() = Gray10.toArgb().toLong() and 0xFFFFFFFFL

    /**
     * The lower-case names the themes read: the same tokens under their readers' names.
     */
    @get:JvmName("gray1Alias") val gray1 get() = Gray1
    @get:JvmName("gray2Alias") val gray2 get() = Gray2
    @get:JvmName("gray3Alias") val gray3 get() = Gray3
    @get:JvmName("gray4Alias") val gray4 get() = Gray4
    @get:JvmName("gray5Alias") val gray5 get() = Gray5
    @get:JvmName("gray6Alias") val gray6 get() = Gray6
    @get:JvmName("gray7Alias") val gray7 get() = Gray7
    @get:JvmName("gray8Alias") val gray8 get() = Gray8
    @get:JvmName("gray9Alias") val gray9 get() = Gray9
    @get:JvmName("green1Alias") val green1 get() = Green1
    @get:JvmName("green4Alias") val green4 get() = Green4
    @get:JvmName("green5Alias") val green5 get() = Green5
    @get:JvmName("blackAlpha53Alias") val blackAlpha53 get() = BlackAlpha53
    @get:JvmName("blackAlpha60Alias") val blackAlpha60 get() = BlackAlpha60
    @get:JvmName("blackAlpha75Alias") val blackAlpha75 get() = BlackAlpha75
    @get:JvmName("overlay85Alias") val overlay85 get() = Overlay85
    @get:JvmName("overlay90Alias") val overlay90 get() = Overlay90
    @get:JvmName("purple1Alias") val purple1 get() = Purple1
    @get:JvmName("blue2Alias") val blue2 get() = Blue2
    @get:JvmName("blue3Alias") val blue3 get() = Blue3
    @get:JvmName("blue5Alias") val blue5 get() = Blue5
    @get:JvmName("amber5Alias") val amber5 get() = Amber5
    @get:JvmName("transparentAlias") val transparent get() = Transparent
    @get:JvmName("whiteTransparentAlias") val whiteTransparent get() = WhiteTransparent
    @get:JvmName("whiteAlpha80Alias") val whiteAlpha80 get() = WhiteAlpha80
    @get:JvmName("green4Alpha80Alias") val green4Alpha80 get() = Green4Alpha80
    @get:JvmName("whiteAlpha10Alias") val whiteAlpha10 get() = WhiteAlpha10
    @get:JvmName("blackAlpha80Alias") val blackAlpha80 get() = BlackAlpha80
    @get:JvmName("darkNavyAlias") val darkNavy get() = DarkNavy
    @get:JvmName("tone1Alias") val tone1 get() = Tone1
    @get:JvmName("tone2Alias") val tone2 get() = Tone2
    @get:JvmName("tone3Alias") val tone3 get() = Tone3
    @get:JvmName("tone4Alias") val tone4 get() = Tone4
    @get:JvmName("tone5Alias") val tone5 get() = Tone5
    @get:JvmName("tone6Alias") val tone6 get() = Tone6
    @get:JvmName("tone7Alias") val tone7 get() = Tone7
    @get:JvmName("slate1Alias") val slate1 get() = Slate1
    @get:JvmName("slate2Alias") val slate2 get() = Slate2
    @get:JvmName("slate3Alias") val slate3 get() = Slate3
    @get:JvmName("slate4Alias") val slate4 get() = Slate4
    @get:JvmName("slate5Alias") val slate5 get() = Slate5
    @get:JvmName("accent2Alias") val accent2 get() = Accent2
    @get:JvmName("accent3Alias") val accent3 get() = Accent3
    @get:JvmName("accent4Alias") val accent4 get() = Accent4
    @get:JvmName("accent5Alias") val accent5 get() = Accent5
    @get:JvmName("accent6Alias") val accent6 get() = Accent6
    @get:JvmName("accent7Alias") val accent7 get() = Accent7
    @get:JvmName("accent8Alias") val accent8 get() = Accent8
    @get:JvmName("accent9Alias") val accent9 get() = Accent9

    /**
     * Semantic names the themes read, each on the token that fits where they use it (neutral is
     * the light theme's background and the dark theme's text, red the other way round).
     */
    @get:JvmName("whiteAlias") val white get() = White
    @get:JvmName("blackAlias") val black get() = Black
    val neutral get() = White
    val red get() = Black
    val tone0 get() = White
    val lightBackground get() = Tone3
    val paleGray get() = Gray1
    val lightGray get() = Gray2
    val mediumGray get() = Gray5
    val darkGray get() = Gray8
    val darkSurface get() = Gray10
    val lightAccent get() = Accent6
    val darkAccent get() = Accent1
    /**
     * progress reads the same token as darkAccent, and progressTrack, lightBorder, cardBorder and
     * lightControlSecondary all read Tone6, so pointing one of these names at another token
     * changes that name alone.
     */
    val progress get() = Accent1
    val progressTrack get() = Tone6
    val emphasis get() = Purple1
    val badge get() = Purple1
    val overlay get() = Scrim45
    val outline get() = Gray3
    val divider get() = Gray2
    val lightBorder get() = Tone6
    val cardBorder get() = Tone6
    val darkBorder get() = Gray8
    val lightControl get() = Tone1
    val lightControlSecondary get() = Tone6
    val darkControl get() = Tone7
    val muted get() = Tone4
    val highlight get() = Accent4
    val transparentColor get() = White
    /**
     * appBarBackground and tabsBackground both read Slate5.
     */
    val appBarBackground get() = Slate5
    val tabsBackground get() = Slate5
}
