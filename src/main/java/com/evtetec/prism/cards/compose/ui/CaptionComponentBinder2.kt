package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.sp
import com.evtetec.cuento.compose.components.ExpandBehavior
import com.evtetec.cuento.compose.components.ExpandableTextSpanStyleInfo
import com.evtetec.cuento.compose.components.TextCase
import com.evtetec.model.core.Link2
import com.evtetec.practical.defaults.CaptionStyleConfiguration
import com.evtetec.practical.defaults.PresentationConfiguration
import com.evtetec.prism.card.Card2.AdCard.CaptionComponent2
import com.evtetec.prism.card.ComponentData
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.TypefaceStyle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Composable utilities for transforming caption data from [CaptionComponent2] into
 * formatted expandable text styling.
 */

/**
 * Converts caption style and link data from [ComponentData] into a list of
 * [ExpandableTextSpanStyleInfo] objects that define partial styling within the caption text.
 *
 * Each style specifies a character [startIndex] and [length] that marks the styled segment.
 * This list also includes color overrides for any link ranges.
 */
@Composable
fun spanStyleInfoList(
    componentData: ComponentData<CaptionComponent2>,
    styleConfiguration: CaptionStyleConfiguration,
): ImmutableList<ExpandableTextSpanStyleInfo> {
    // Style spans come first and link spans follow them in one list, so a range covered by both
    // yields two entries.
    return componentData.detail.run {
        (styles.map { it.toTextStyleInfo() } + links.map { it.toMetadataStyleInfo(styleConfiguration) }).let {
            // The key is the concatenated list, compared with equals, so a recomposition with
            // equal entries reuses the cached immutable copy instead of converting again.
            remember(it) { it.toImmutableList() }
        }
    }
}

/**
 * Determines the [ExpandBehavior] for the caption text based on its [PresentationConfiguration].
 *
 * - [ExpandBehavior.EXPANDABLE]: when the inline configuration allows collapsing.
 * - [ExpandBehavior.EXPAND_ONCE]: otherwise.
 */
fun expandStateOf(configuration: PresentationConfiguration): ExpandBehavior =
    when (configuration) {
        is PresentationConfiguration.Inline -> if (configuration.allowsCollapsing) ExpandBehavior.EXPANDABLE else ExpandBehavior.EXPAND_ONCE
    }

/**
 * Converts a [Link2] into a [ExpandableTextSpanStyleInfo] for highlighting in the caption.
 * Links are styled with the clickable text color defined in the configuration.
 */
private fun Link2.toMetadataStyleInfo(styleConfiguration: CaptionStyleConfiguration): ExpandableTextSpanStyleInfo =
    ExpandableTextSpanStyleInfo(
        spanStyle = SpanStyle(color = styleConfiguration.clickableTextStyle.color),
        startIndex = start,
        length = length,
        url = Uri.parse(location),
    )

/**
 * Converts a [StylingInfo] object into a [ExpandableTextSpanStyleInfo] representing partial text styling.
 */
private fun StylingInfo.toTextStyleInfo(): ExpandableTextSpanStyleInfo =
    ExpandableTextSpanStyleInfo(
        spanStyle = toSpanStyle(styling),
        startIndex = startIndex,
        length = length,
        upperLowerCase = toTextTransform(styling),
    )

/**
 * Converts a [Styling] definition to a [SpanStyle] used for compose text formatting.
 */
private fun toSpanStyle(styling: Styling): SpanStyle =
    when (styling) {
        is Styling.Color -> SpanStyle(color = Color(styling.color))
        is Styling.BackgroundColor -> SpanStyle(background = Color(styling.color))
        is Styling.Scale -> SpanStyle(textGeometricTransform = TextGeometricTransform(scaleX = styling.factor))
        is Styling.Font -> SpanStyle(fontFamily = FontFamily(Font(styling.font, FontWeight.Normal)))
        is Styling.TextStyle -> toFontStyleSpan(styling.typefaceStyle)
        is Styling.TextAppearance -> SpanStyle()
        is Styling.Spacing -> SpanStyle(letterSpacing = styling.spacing.sp)
        is Styling.Clickable ->
            when {
                // A clickable style only adds an underline here. Link color comes from the link
                // entries built from the configuration.
                styling.enableUnderline -> SpanStyle(textDecoration = TextDecoration.Underline)
                else -> SpanStyle()
            }
        else -> SpanStyle()
    }

/**
 * Translates a [TypefaceStyle] into an equivalent [SpanStyle] for font formatting.
 */
private fun toFontStyleSpan(typefaceStyle: TypefaceStyle): SpanStyle =
    when (typefaceStyle) {
        // The mapping covers every TypefaceStyle constant with no else branch, so a new constant
        // fails to compile until it is mapped here.
        TypefaceStyle.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
        TypefaceStyle.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
        // Underline and line-through each set textDecoration on their own span, so one entry never
        // carries both decorations.
        TypefaceStyle.UNDERLINE -> SpanStyle(textDecoration = TextDecoration.Underline)
        TypefaceStyle.STRIKE_THROUGH -> SpanStyle(textDecoration = TextDecoration.LineThrough)
    }

/**
 * Converts [Styling.TextCaseStyle] to a [TextCase] modifier used for transforming text casing.
 * Defaults to [TextCase.NONE] if no text transformation is required.
 */
private fun toTextTransform(styling: Styling): TextCase =
    when (styling) {
        is Styling.TextCase ->
            when (styling.case) {
                // The fully qualified name is needed because the imported TextCase is the compose
                // one. Every case other than UPPERCASE becomes LOWERCASE.
                com.evtetec.widget.styleabletext.TextCase.UPPERCASE -> TextCase.UPPERCASE
                else -> TextCase.LOWERCASE
            }
        else -> TextCase.NONE
    }
