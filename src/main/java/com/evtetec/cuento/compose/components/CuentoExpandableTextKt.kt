package com.evtetec.cuento.compose.components

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import com.evtetec.cuento.compose.CuentoStrings
import kotlinx.collections.immutable.ImmutableCollection
import kotlinx.collections.immutable.persistentMapOf

/**
 * Expandable text composable that supports expanding/collapse operations, opening a dialog,
 * and clickable spans.
 *
 * @param details used to dictate behavior of the text and span styling
 * @param showMoreText text hint indicating to show more text
 * @param showLessText text hint indicating to collapse text
 * @param onClick text click callback when dialog is used
 * @param onSpanClick callback for when a span is clicked
 */
@Composable
fun CuentoExpandableText(
    details: CuentoExpandableTextDetails,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    showMoreText: String = stringResource(CuentoStrings.showMore),
    showLessText: String = stringResource(CuentoStrings.showLess),
    onClick: () -> Unit = {},
    onSpanClick: (String) -> Unit = {}
) {
    // The flag starts collapsed, and rememberSaveable keeps it through configuration changes. It
    // is changed only by the click handlers in handleTextClick.
    val expanded = rememberSaveable { createExpandedState() }
    // This is rebuilt on every recomposition. The remember on the next line therefore reseeds only
    // when the built AnnotatedString compares unequal to the previous one.
    val spanStyledText = buildSpanStyledText(details.text, details.spanStyles)
    // Reseeded whenever spanStyledText changes. Otherwise every update comes from onTextLayout, which
    // always rebuilds from the current spanStyledText, not from this state.
    val annotatedText = remember(spanStyledText) { mutableStateOf(spanStyledText) }
    // The displayed value can differ from spanStyledText: onTextLayout swaps in a version with a
    // "show more" or "show less" suffix after each layout pass.
    val displayedText = getAnnotatedValue(annotatedText)
    val textStyle = style.copy(color = details.textColor)

    // When expanded, the line cap is lifted. When collapsed, collapseMaxLines is the cap, and the
    // layout then reports the hasVisualOverflow that onTextLayout checks.
    val maxLines = if (expanded.isExpanded()) Int.MAX_VALUE else details.collapseMaxLines
    val textModifier = modifier
        .semantics(mergeDescendants = false) {
            // Accessibility gets the raw details.text. A screen reader therefore hears the full
            // text, with no truncation, ellipsis or suffix label.
            this.contentDescription = details.text
        }
        .animateContentSize()

    // The font size is reused as both the width and height of the arrow placeholder, so the icon
    // is a square the size of one glyph.
    val percentWidth = style.fontSize

    // The keys of this map must match the ids passed to appendInlineContent in buildShowLessText
    // and buildShowMoreText, or the arrows render as nothing.
    val inlineContent = createArrowInlineContent(percentWidth, details.showMoreLessTextColor)

    // Each layout result goes back into onTextLayout. That call may replace annotatedText, which
    // recomposes with the new string and lays out again.
    val textLayoutListener: (TextLayoutResult) -> Unit = {
        details.onTextLayout(
            spanStyledText,
            showLessText,
            showMoreText,
            expanded,
            annotatedText,
            it
        )
    }
    // The offset is a character index into displayedText. It is checked against annotations of the
    // string currently held in annotatedText.
    val textClick: (Int) -> Unit = {
        details.handleTextClick(onClick, annotatedText, expanded, onSpanClick, it)
    }

    CuentoClickableText(
        modifier = textModifier,
        text = displayedText,
        textStyle = textStyle,
        maxLines = maxLines,
        onTextLayout = textLayoutListener,
        inlineContent = inlineContent,
        onClick = textClick
    )
}

private fun createExpandedState(): MutableState<Boolean> = mutableStateOf(false)

/**
 * The branch is chosen from the behavior, the expanded flag and the layout. An expanded EXPANDABLE
 * text gets a "show less" suffix. An expanded EXPAND_ONCE text reverts to the plain styled text.
 * Otherwise the text is truncated with a "show more" suffix, but only if the layout has at least
 * collapseMaxLines lines and either the behavior is DIALOG or a collapsed text overflowed.
 */
private fun CuentoExpandableTextDetails.onTextLayout(
    text: AnnotatedString,
    showLessText: String,
    showMoreText: String,
    expandedState: MutableState<Boolean>,
    annotatedText: MutableState<AnnotatedString>,
    onTextLayoutResult: TextLayoutResult
) {
    if (expandedState.isExpanded() && this.expandableTextBehavior == ExpandBehavior.EXPANDABLE) {
        annotatedText.setNewAnnotatedValue(
            buildShowLessText(text, showMoreLessTextColor, showLessText, decorationType)
        )
    } else if (expandedState.isExpanded() && this.expandableTextBehavior == ExpandBehavior.EXPAND_ONCE) {
        // EXPAND_ONCE never builds a "show less" suffix, because its click handler can only set
        // expanded to true.
        annotatedText.setNewAnnotatedValue(text)
    } else if (
        (expandableTextBehavior == ExpandBehavior.DIALOG || (
                !expandedState.isExpanded() &&
                        onTextLayoutResult.hasVisualOverflow
                )) &&
                collapseMaxLines <= onTextLayoutResult.multiParagraph.lineCount
    ) {
        annotatedText.setNewAnnotatedValue(
            buildShowMoreText(
                text,
                onTextLayoutResult,
                collapseMaxLines,
                showMoreLessTextColor,
                showMoreText,
                decorationType
            )
        )
    }
}

private fun MutableState<Boolean>.isExpanded(): Boolean = value

private fun MutableState<Boolean>.setExpanded(expanded: Boolean) {
    value = expanded
}

private fun MutableState<AnnotatedString>.setNewAnnotatedValue(string: AnnotatedString) {
    value = string
}

private fun getAnnotatedValue(state: MutableState<AnnotatedString>): AnnotatedString {
    return state.value
}

/**
 * Both placeholders are sized in the text's own unit and centered on the text line.
 */
private fun createArrowInlineContent(
    percentWidth: TextUnit,
    color: Color
) = persistentMapOf(
    "arrow_down" to InlineTextContent(
        Placeholder(
            width = percentWidth,
            height = percentWidth,
            placeholderVerticalAlign =
            PlaceholderVerticalAlign.TextCenter
        )
    ) {
        Icon(imageVector = Icons.Filled.KeyboardArrowDown, contentDescription = null, tint = color)
    },
    "arrow_up" to InlineTextContent(
        Placeholder(
            width = percentWidth,
            height = percentWidth,
            placeholderVerticalAlign =
            PlaceholderVerticalAlign.TextCenter
        )
    ) {
        Icon(imageVector = Icons.Filled.KeyboardArrowUp, contentDescription = null, tint = color)
    }
)

private fun buildShowLessText(
    text: AnnotatedString,
    showMoreLessTextColor: Color,
    showLessText: String,
    decorationType: TruncationMode
): AnnotatedString {
    return buildAnnotatedString {
        append(text)
        // The annotation starts before the space, so the space, the label and the arrow together
        // form the click target that handleExpandedTextClick looks for. The annotation item is
        // empty; only the tag matters.
        pushStringAnnotation(tag = "tag_expanded_text", annotation = "")
        append(" ")
        when (decorationType) {
            TruncationMode.SHOW_MORE_LESS -> {
                withStyle(
                    style = createSpanStyle(
                        showLessMoreTextColor = showMoreLessTextColor,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(showLessText)
                }
                appendInlineContent("arrow_up")
            }

            TruncationMode.NONE -> {
                withStyle(
                    style = createSpanStyle(
                        showLessMoreTextColor = showMoreLessTextColor,
                        textDecoration = TextDecoration.None
                    )
                ) {
                    append(showLessText)
                }
            }
        }
        // This closes the "tag_expanded_text" annotation pushed above, ending the clickable range
        // at the end of the suffix.
        pop()
    }
}

private fun buildShowMoreText(
    text: AnnotatedString,
    textLayoutResult: TextLayoutResult,
    collapseMaxLines: Int,
    showMoreLessTextColor: Color,
    showMoreText: String,
    decorationType: TruncationMode,
): AnnotatedString {
    // getLineEnd(collapseMaxLines - 1) is the offset just past the last visible line. Characters
    // are then dropped from that end to make room for the suffix. For example, with the last line
    // ending at 120 and a "Show more" label of 9 characters, 2 + 9 characters plus the mode's
    // length are dropped.
    val originalText: String = text.subSequence(
        0,
        textLayoutResult.getLineEnd(collapseMaxLines - 1)
    )
        .toString().dropLast(2 + showMoreText.length + decorationType.length)
    var lastCharIndex = originalText.lastIndex
    var trimmedText = ""
    // Trailing spaces and periods are stripped so the ellipsis does not follow them. For example,
    // "the end. " becomes "the end". If every character is a space or a period, trimmedText stays
    // empty.
    while (lastCharIndex > -1) {
        val lastChar: Char = originalText[lastCharIndex]
        if (lastChar == ' ' || lastChar == '.') {
            lastCharIndex--
        } else {
            trimmedText = originalText.substring(0, lastCharIndex + 1)
            break
        }
    }

    return buildAnnotatedString {
        append(trimmedText)
        // As in buildShowLessText, the annotation covers the ellipsis, space, label and arrow.
        // Tapping anywhere on them expands the text.
        pushStringAnnotation(tag = "tag_expanded_text", annotation = "")
        append("…")
        append(" ")
        when (decorationType) {
            TruncationMode.SHOW_MORE_LESS -> {
                withStyle(
                    createSpanStyle(
                        showLessMoreTextColor = showMoreLessTextColor,
                        textDecoration = TextDecoration.Underline
                    )
                ) {
                    append(showMoreText)
                }
                appendInlineContent("arrow_down")
            }

            TruncationMode.NONE -> {
                withStyle(
                    createSpanStyle(
                        showLessMoreTextColor = showMoreLessTextColor,
                        textDecoration = TextDecoration.None
                    )
                ) {
                    append(showMoreText)
                }
            }
        }
        pop()
    }
}

private fun CuentoExpandableTextDetails.handleTextClick(
    onClick: () -> Unit,
    annotatedText: MutableState<AnnotatedString>,
    expandedState: MutableState<Boolean>,
    onSpanClick: (String) -> Unit,
    offset: Int
) {
    // For EXPANDABLE and EXPAND_ONCE, the flag changes only when the offset falls inside the
    // "tag_expanded_text" range. DIALOG calls onClick for a tap at any offset.
    when (expandableTextBehavior) {
        ExpandBehavior.EXPANDABLE -> {
            getAnnotatedValue(annotatedText).handleExpandedTextClick(offset) { expandedState.toggleExpanded() }
        }

        ExpandBehavior.EXPAND_ONCE -> {
            // expandOnce only sets true, so a text expanded this way cannot be collapsed again by
            // tapping.
            getAnnotatedValue(annotatedText).handleExpandedTextClick(offset) { expandedState.expandOnce() }
        }

        ExpandBehavior.DIALOG -> onClick()
    }

    // This check runs after the behavior branch on every click. In DIALOG mode, one tap on a
    // linked span fires both onClick and onSpanClick.
    getAnnotatedValue(annotatedText).handleSpanClick(offset) { onSpanClick(it) }
}

private fun MutableState<Boolean>.toggleExpanded() {
    setExpanded(!isExpanded())
}

private fun MutableState<Boolean>.expandOnce() {
    setExpanded(true)
}

private fun createSpanStyle(showLessMoreTextColor: Color, textDecoration: TextDecoration) = SpanStyle(
    color = showLessMoreTextColor,
    fontWeight = FontWeight.Bold,
    textDecoration = textDecoration
)

private fun AnnotatedString.handleExpandedTextClick(offset: Int, onClick: () -> Unit) {
    // With start and end both set to the offset, only annotations whose range covers that
    // character are returned. Taps outside the suffix do nothing.
    getStringAnnotations(tag = "tag_expanded_text", start = offset, end = offset)
        .firstOrNull()
        ?.let { onClick() }
}

/**
 * Processes a string with list of [ExpandableTextSpanStyleInfo] and converts it to an [AnnotatedString] with
 * appropriate spanning styles.
 *
 * @param text nonnull text to apply the spans to
 * @param spanStyles immutable list of spans to style and optionally handle clicks
 *
 * @return an [AnnotatedString]
 */
@Composable
fun buildSpanStyledText(
    text: String,
    spanStyles: ImmutableCollection<ExpandableTextSpanStyleInfo>
) = buildAnnotatedString {
    // Invalid spans are dropped and overlong spans are trimmed before sorting. The spans are then
    // split into those that change letter case and all others, so case changes can be applied to
    // the raw string before any styling.
    val (caseSpans, otherSpans) = spanStyles.asSequence()
        .filter { it.isValidSpan(text) }
        .map { it.clampSpanLength(text) }
        .sortedBy { it.startIndex }
        .toList()
        .partition {
            it.upperLowerCase == TextCase.LOWERCASE || it.upperLowerCase == TextCase.UPPERCASE
        }

    // Each replaced range is read from the original text, not from the accumulated result, and is
    // written back at the same start and end indices.
    val processedText = caseSpans.fold(text) { currentText, span ->
        val spanText = text.substring(span.startIndex, span.end)
        val transformedText = spanText.applyTextCase(span.upperLowerCase!!)
        currentText.replaceRange(span.startIndex, span.end, transformedText)
    }
    append(processedText)

    (caseSpans + otherSpans).forEach { span ->
        span.url?.toString()
            ?.takeUnless { it.isBlank() }
            ?.let {
                // Only a URL that is present and not blank becomes a "tag_link" annotation.
                // handleSpanClick later reads that string back out.
                addStringAnnotation(
                    tag = "tag_link",
                    annotation = it,
                    start = span.startIndex,
                    end = span.end
                )
            }
        // Styles are added for every span, including those that changed case, and over the same
        // index range as any link annotation.
        addStyle(span.spanStyle, span.startIndex, span.end)
    }
}

private fun String.applyTextCase(textCase: TextCase): String = when (textCase) {
    TextCase.UPPERCASE -> this.uppercase()
    TextCase.LOWERCASE -> this.lowercase()
    TextCase.NONE -> this
}

private fun ExpandableTextSpanStyleInfo.isValidSpan(text: String): Boolean {
    // A span is kept only if it starts inside the text and has a positive length. With an empty
    // text, every span is dropped.
    return startIndex in text.indices && length > 0
}

private fun ExpandableTextSpanStyleInfo.clampSpanLength(text: String): ExpandableTextSpanStyleInfo {
    // Only spans whose end runs past the text are shortened. For example, with a 10-character
    // text, startIndex 7 and end 12, the length becomes 3.
    val adjustedLength = if (end > text.length) text.length - startIndex else length
    return copy(length = adjustedLength)
}

private fun AnnotatedString.handleSpanClick(offset: Int, onSpanClick: (String) -> Unit) {
    // An annotation with an empty item is ignored, so only spans that carried a non-blank URL
    // reach onSpanClick.
    getStringAnnotations(tag = "tag_link", start = offset, end = offset)
        .firstOrNull()
        ?.takeIf { it.item.isNotEmpty() }
        ?.let { onSpanClick(it.item) }
}
