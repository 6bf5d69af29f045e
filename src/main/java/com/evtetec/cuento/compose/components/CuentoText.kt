/*
 * Wraps the Material 3 Text composable so that a CuentoTextStyle supplies the case, text style,
 * line limits and overflow. The inline variant and the String overload draw nothing for null or
 * blank text, while the AnnotatedString overload always draws. textOverflow chooses the default
 * overflow from the style's maxLines, and callers can override it wherever an overflow parameter
 * exists. cuentoStringText forwards its arguments unchanged to the String overload.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.text.style.TextOverflow
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import kotlinx.collections.immutable.ImmutableMap

/**
 * Cuento inline text.
 */
@Composable
public fun CuentoInlineText(
    modifier: Modifier = Modifier,
    text: AnnotatedString?,
    style: CuentoTextStyle,
    color: Color = Color.Unspecified,
    inlineContent: ImmutableMap<String, InlineTextContent>
) {
    // Null or blank text emits no Text at all, so the modifier is not applied in that case.
    if (text != null && !text.isBlank()) {
        // Unlike the CuentoText overloads, minLines and textAlign from the style are not passed
        // here, and the overflow always comes from textOverflow.
        Text(
            modifier = modifier,
            text = if (style.textAllCaps) text.toUpperCase() else text,
            color = color,
            style = style.textStyle,
            overflow = textOverflow(style),
            maxLines = style.maxLines,
            inlineContent = inlineContent
        )
    }
}

/**
 * Cuento text.
 */
@Composable
public fun CuentoText(
    modifier: Modifier = Modifier,
    text: AnnotatedString,
    style: CuentoTextStyle,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = textOverflow(style)
) {
    // This overload has no blank check and ignores textAllCaps, so an empty AnnotatedString still
    // composes a Text.
    Text(
        modifier = modifier,
        text = text,
        color = color,
        style = style.textStyle,
        overflow = overflow,
        maxLines = style.maxLines,
        minLines = style.minimumLines,
        textAlign = style.textAlign
    )
}

/**
 * Cuento String text.
 */
@Composable
public fun CuentoText(
    modifier: Modifier = Modifier,
    text: String?,
    style: CuentoTextStyle,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = textOverflow(style)
) {
    if (text != null && !text.isBlank()) {
        // Uppercasing happens before rendering, so maxLines and the overflow apply to the
        // uppercased string.
        Text(
            modifier = modifier,
            text = if (style.textAllCaps) text.uppercase() else text,
            color = color,
            style = style.textStyle,
            overflow = overflow,
            maxLines = style.maxLines,
            minLines = style.minimumLines,
            textAlign = style.textAlign
        )
    }
}

/**
 * Cuento String text, as the component binders call it: the String overload of [CuentoText].
 */
@Composable
public fun cuentoStringText(
    modifier: Modifier = Modifier,
    text: String?,
    style: CuentoTextStyle,
    color: Color = Color.Unspecified,
    overflow: TextOverflow = textOverflow(style)
) {
    CuentoText(modifier = modifier, text = text, style = style, color = color, overflow = overflow)
}

private fun textOverflow(
    style: CuentoTextStyle
): TextOverflow {
    // A maxLines of Int.MAX_VALUE means there is no line limit, so nothing needs an ellipsis; for
    // example, maxLines = 2 gives Ellipsis, but Int.MAX_VALUE gives Visible.
    return if (style.maxLines == Int.MAX_VALUE) {
        TextOverflow.Visible
    } else {
        TextOverflow.Ellipsis
    }
}
