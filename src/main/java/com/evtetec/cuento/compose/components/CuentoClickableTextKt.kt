package com.evtetec.cuento.compose.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorProducer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf

/**
 * Clickable text for CuentoText, behaves the same as the Basic/Material versions, differing from:
 *
 * - takes its text style, maximum and minimum lines from a [CuentoTextStyle]
 * - supports color
 */
@Composable
fun CuentoClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    style: CuentoTextStyle = CuentoTextStyle(textStyle = TextStyle.Default),
    color: Color = Color.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    onClick: (offset: Int) -> Unit
) {
    // The style's maximum and minimum line counts are passed through as maxLines and minLines.
    CuentoClickableText(
        text = text,
        modifier = modifier,
        textStyle = style.textStyle,
        maxLines = style.maxLines,
        minLines = style.minimumLines,
        overflow = overflow,
        color = color,
        onClick = onClick,
    )
}


/**
 * Clickable text for CuentoText, behaves the same as the Basic/Material versions, differing from:
 * - supports color
 *
 * @param text The [AnnotatedString] to be clickable on certain part.
 * @param onClick Will be triggered when clicking on the text, returning the
 *   clicked offset.
 * @param modifier [Modifier] to apply to this layout node.
 * @param textStyle [TextStyle] configuration for the text
 * @param softWrap Whether the text should break at soft line breaks. If false, the glyphs in the
 *   text will be positioned as if there was unlimited horizontal space.
 * @param overflow How visual overflow should be handled.
 * @param maxLines An optional maximum number of lines for the text to span, wrapping if
 *   necessary. If the text exceeds the given number of lines, it will be truncated according to
 *   [overflow].
 * @param onTextLayout Callback that is executed when a new text layout is calculated. A
 *   [TextLayoutResult] object that callback provides contains paragraph information, size of the
 *   text, baselines and other details. The callback can be used to add additional decoration or
 *   functionality to the text. For example, to draw selection around the text.
 * @param inlineContent A map to store composables that replaces certain ranges of the text, used to
 *   insert composables into text layout. See [InlineTextContent].
 * @param color The text color to be used.
 */
@Composable
fun CuentoClickableText(
        text: AnnotatedString,
        modifier: Modifier = Modifier,
        textStyle: TextStyle = TextStyle.Default,
        softWrap: Boolean = true,
        overflow: TextOverflow = TextOverflow.Clip,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: (TextLayoutResult) -> Unit = {},
        inlineContent: ImmutableMap<String, InlineTextContent> = persistentMapOf(),
        color: Color = Color.Unspecified,
        onClick: (Int) -> Unit,
) {
        // Remembered so the tap handler reads the most recent layout across recompositions; stays
        // null until the first layout completes.
        val layoutResult = remember {
            mutableStateOf<TextLayoutResult?>(null)
        }

        // Read during composition so the tap callback can clear focus later.
        val focusManager = LocalFocusManager.current

        // Taps are ignored until a layout is available; a handled tap also clears focus
        val modifiers = modifier.pointerInput(onClick) {
                // Because onClick is the pointerInput key, a new onClick lambda restarts gesture
                // detection, and an unchanged one keeps the running detector. Offsets are mapped
                // through the stored layout, so a tap always reports a character offset in the
                // laid-out text.
                detectTapGestures(
                        onTap = { pos ->
                                val result = layoutResult.value ?: return@detectTapGestures
                                onClick(result.getOffsetForPosition(pos))
                                focusManager.clearFocus(force = false)
                        }
                )
        }

        // Keyed on color, so the same producer instance is kept until the color changes, and
        // BasicText is not handed a new one on every recomposition.
        val colorProducer = remember(color) { ColorProducer { color } }

        // The layout result is stored before the caller's onTextLayout runs, so a tap handled
        // after any layout uses that layout.
        BasicText(
                text = text,
                modifier = modifiers,
                style = textStyle,
                onTextLayout = {
                        layoutResult.value = it
                        onTextLayout(it)
                },
                overflow = overflow,
                softWrap = softWrap,
                maxLines = maxLines,
                minLines = minLines,
                inlineContent = inlineContent,
                color = colorProducer
        )
}
