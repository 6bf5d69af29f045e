package com.evtetec.extensions

import com.evtetec.model.core.FormattedTextSpan
import com.evtetec.model.core.TextStyle3
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.TextCase
import com.evtetec.widget.styleabletext.TypefaceStyle

/**
 * The when has no else branch, so a new TextStyle3 value will not compile until it is mapped here.
 * LINK maps to an underlined clickable that calls onClick.
 */
fun FormattedTextSpan.toStyleableText(onClick: () -> Unit): Styling = when (style) {
    TextStyle3.UPPERCASE -> Styling.TextCaseStyle(TextCase.UPPERCASE)
    TextStyle3.LOWERCASE -> Styling.TextCaseStyle(TextCase.LOWERCASE)
    TextStyle3.UNDERLINE -> Styling.TextStyle2(TypefaceStyle.UNDERLINE)
    TextStyle3.ITALIC -> Styling.TextStyle2(TypefaceStyle.ITALIC)
    TextStyle3.BOLD -> Styling.TextStyle2(TypefaceStyle.BOLD)
    TextStyle3.STRIKETHROUGH -> Styling.TextStyle2(TypefaceStyle.STRIKE_THROUGH)
    TextStyle3.LINK -> Styling.Clickable(underline = true, onClick = { onClick() })
}
