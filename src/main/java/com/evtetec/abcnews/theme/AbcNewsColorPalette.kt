package com.evtetec.abcnews.theme

import androidx.compose.ui.graphics.Color
import com.evtetec.cuento.compose.theme.ColorPalette

/**
 *  Color variable tokens
 */
object AbcNewsColorPalette : ColorPalette {
    /**
     * Each hex literal is 0xAARRGGBB. The top byte is alpha, so 0xFF is opaque and 0x80 is
     * 128/255, about 50% opacity.
     */
    val DarkNavy = Color(0xFF002D6C)
    val Transparent = Color(0x00000000)
    val Scrim20 = Color(0x1A000000)
    val Scrim35 = Color(0x33000000)
    /**
     * Same value as Scrim35 but a separate token, so either can be retuned without changing the
     * other.
     */
    val Scrim35Alt = Color(0x33000000)
    val Scrim45 = Color(0x66000000)
    val Shadow50 = Color(0x80000000)
    val Shadow75 = Color(0x90000000)
    val Shadow75Alt = Color(0x90000000)
    val Overlay85 = Color(0xCC000000)
    val Overlay90 = Color(0xDD000000)
    /**
     * Only Black, White and Gray10 override ColorPalette members. The other tokens are reachable
     * only through this object.
     */
    override val Black = Color(0xFF000000)
    /**
     * copy keeps Black's RGB and replaces its alpha. These are declared after Black so Black is
     * already set when they run.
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
    override val White = Color(0xFFFFFFFF)
    val Gray1 = Color(0xFFF4F4F4)
    val Gray2 = Color(0xFFCECFCF)
    val Gray3 = Color(0xFFB5B7B7)
    val Gray4 = Color(0xFF9D9E9F)
    val Gray5 = Color(0xFF8B8D8E)
    val Gray6 = Color(0xFF6C6E6F)
    val Gray7 = Color(0xFF5A5C5D)
    val Gray8 = Color(0xFF48494A)
    val Gray9 = Color(0xFF242525)
    override val Gray10 = Color(0xFF171717)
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
     * Accent1 to Accent3 and Tone2 share one value, as do Accent4 and Tone1. Each stays its own
     * token.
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
}
