/*
 * Turns a body component's style and link data into ExpandableTextSpanStyleInfo entries for the
 * expandable text. Each Styling variant maps to a SpanStyle and a text case. Links instead take
 * their color and decoration from the feed theme and carry a parsed URL. The conversions are
 * @Composable, so they can only be called during composition, as Render does.
 */
package com.evtetec.prism.cards.compose.ui

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.sp
import com.evtetec.cuento.compose.components.ExpandableTextSpanStyleInfo
import com.evtetec.cuento.compose.components.TextCase
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.prism.card.Card2.AdCard.BodyComponent2
import com.evtetec.prism.card.CollapsableBodyBehavior
import com.evtetec.prism.card.ComponentData
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.TypefaceStyle

/**
 * Collapsed with a two-line limit; BodyComponentBinder falls back to it when no collapse behavior
 * is declared.
 */
internal val defaultBadge = CollapsableBodyBehavior(collapsed = true, collapsedLineCount = 2)


@Composable
fun ComponentData<BodyComponent2>.getSpanStyleInfoList(): List<ExpandableTextSpanStyleInfo>{
    return spanStyleInfoList()
}

@Composable
private fun ComponentData<BodyComponent2>.spanStyleInfoList(): List<ExpandableTextSpanStyleInfo> {
    // Style spans come first in the result and link spans follow, each keeping its own start index
    // and length.
    return  this.detail.styles.map {
        val b =it.toExpandableTextSpanStyleInfo()
        return@map b
    } + this.detail.links.map {
        // Every link gets the same theme color and decoration, and only links carry a url, which
        // is what makes a span clickable.
        ExpandableTextSpanStyleInfo(
            spanStyle = SpanStyle(
                color = CuentoComponentFeedThemeAccessor.colorScheme.body.textSpanStyle,
                textDecoration = CuentoComponentFeedThemeAccessor.style.cardContentStyle.textSpanStyle.textDecoration,
            ),
            startIndex = it.start,
            length = it.length,
            url = Uri.parse(it.location),
        )
    }
}

@Composable
private fun StylingInfo.toExpandableTextSpanStyleInfo(): ExpandableTextSpanStyleInfo {
    // No url is set here, so styled spans carry styling and case only.
    return ExpandableTextSpanStyleInfo(
        spanStyle = styling.toSpanStyle(),
        startIndex = startIndex,
        length = length,
        upperLowerCase = styling.toTextCase(),
    )
}

@Composable
private fun Styling.toSpanStyle(): SpanStyle {
    return when (this) {
        is Styling.Color -> SpanStyle(color = Color(this.color))
        is Styling.BackgroundColor -> SpanStyle(background = Color(this.color))
        is Styling.Scale -> SpanStyle(textGeometricTransform = TextGeometricTransform(scaleX = this.factor))
        is Styling.Font -> SpanStyle(fontFamily = FontFamily(Font(this.font, weight = FontWeight.Normal)))
        is Styling.TextStyle -> this.typefaceStyle.toEnumSpanStyle()
        is Styling.Clickable -> if (this.enableUnderline) SpanStyle(textDecoration = TextDecoration.Underline) else SpanStyle()
        is Styling.Spacing -> SpanStyle(letterSpacing = this.spacing.sp)

        is Styling.TextAppearance -> SpanStyle()

        else -> SpanStyle()
    }
}

private fun TypefaceStyle.toEnumSpanStyle(): SpanStyle {
    // The when has no else branch, so it must cover every TypefaceStyle value.
    return when (this) {
        TypefaceStyle.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
        TypefaceStyle.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
        TypefaceStyle.UNDERLINE -> SpanStyle(textDecoration = TextDecoration.Underline)
        TypefaceStyle.STRIKE_THROUGH -> SpanStyle(textDecoration = TextDecoration.LineThrough)
    }
}

/**
 * Only TextCase styling sets a case. UPPERCASE maps to UPPERCASE, any other case value maps to
 * LOWERCASE, and every other styling gives NONE.
 */
private fun Styling.toTextCase(): TextCase {
    return when (this) {
        is Styling.TextCase -> if (this.case == com.evtetec.widget.styleabletext.TextCase.UPPERCASE) TextCase.UPPERCASE else TextCase.LOWERCASE
        else -> TextCase.NONE
    }
}
