/*
 * Maps a formatted span's style onto a Styling: case styles become TextCase, typeface styles
 * become TextStyle, and LINK becomes an underlined Clickable.
 */
package com.evtetec.extensions

import com.evtetec.model.core.FormattedTextSpan
import com.evtetec.model.core.TextStyle3
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.TextCase
import com.evtetec.widget.styleabletext.TypefaceStyle

/**
 * This when is used as an expression and has no else, so every TextStyle3 value must be mapped
 * here for the code to compile.
 */
fun FormattedTextSpan.toStyleableText(onClick: () -> Unit): Styling = when (style) {
    TextStyle3.UPPERCASE -> Styling.TextCase(TextCase.UPPERCASE)
    TextStyle3.LOWERCASE -> Styling.TextCase(TextCase.LOWERCASE)
    TextStyle3.UNDERLINE -> Styling.TextStyle(TypefaceStyle.UNDERLINE)
    TextStyle3.ITALIC -> Styling.TextStyle(TypefaceStyle.ITALIC)
    TextStyle3.BOLD -> Styling.TextStyle(TypefaceStyle.BOLD)
    TextStyle3.STRIKETHROUGH -> Styling.TextStyle(TypefaceStyle.STRIKE_THROUGH)
    TextStyle3.LINK -> Styling.Clickable(enableUnderline = true, onClick = { onClick() })
}
