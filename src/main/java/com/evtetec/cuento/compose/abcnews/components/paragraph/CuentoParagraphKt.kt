/*
 * Renders a paragraph as one row: an optional leading icon, styled text, and an optional trailing
 * icon. The model-based overload resolves the color, text style and nullable lists, then hands
 * everything to the explicit-parameter overload. That overload builds an AnnotatedString with span
 * colors and "tag_link" URL annotations. It lays the children out through a ConstraintSet whose
 * reference names must match the layoutId strings given to each child. When links exist, a tap is
 * mapped back to the link annotation at the tapped character offset, and that URL string is passed
 * to onSpanClick.
 */
package com.evtetec.cuento.compose.abcnews.components.paragraph

import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.Dimension
import com.evtetec.cuento.compose.abcnews.components.providers.color
import com.evtetec.cuento.compose.components.CuentoClickableText
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.cuento.compose.helper.thenIfNotNull
import com.evtetec.cuento.compose.theme.components.CuentoTextStyle
import com.evtetec.model.core.Badge2
import com.evtetec.model.core.HexColors
import com.evtetec.model.core.Link2
import com.evtetec.model.core.Paragraph2
import com.evtetec.model.core.TextSpanStyle2
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.practical.provider.TextStyleProvider
import com.evtetec.prism.cards.ui.helper.ImageNameMapper

/**
 * Fallback used when the paragraph carries no hexColor. Which of the two values is drawn is
 * decided by the color extension, not here.
 */
private val defaultColorPair = HexColors("#000000", "#FFFFFF")

@Composable
fun CuentoParagraph(
    paragraph: Paragraph2,
    modifier: Modifier = Modifier,
    textStyleProvider: TextStyleProvider,
    imageResourceIdProvider: ImageProvider,
    imageContentDescriptionProvider: ImageNameMapper,
    spacing: Dp = 0.dp,
    maxLines: Int = Int.MAX_VALUE,
    onItemClick: (() -> Unit)? = null,
    onSpanClick: (String) -> Unit = {},
) {
    val text = paragraph.text
    val subtitle = paragraph.accessibilityText
    val textColor = (paragraph.hexColor ?: defaultColorPair).color
    val style = CuentoTextStyle(
        textStyle = textStyleProvider.getTextStyle(paragraph.styleId.orEmpty()),
        maxLines = maxLines,
    )
    // Null styling or links become empty lists. With no links, the text is drawn with the
    // non-clickable CuentoText branch.
    val items = paragraph.styling.orEmpty()
    val links = paragraph.links.orEmpty()
    val leadingBadge = paragraph.leadingBadge
    val trailingBadge = paragraph.trailingBadge

    CuentoParagraph(
        modifier = modifier,
        text = text,
        subtitleText = subtitle,
        titleColor = textColor,
        style = style,
        items = items,
        links = links,
        leadingBadge = leadingBadge,
        trailingBadge = trailingBadge,
        spacing = spacing,
        imageResourceIdProvider = imageResourceIdProvider,
        imageContentDescriptionProvider = imageContentDescriptionProvider,
        onItemClick = onItemClick,
        onSpanClick = onSpanClick,
    )
}

@Composable
fun CuentoParagraph(
    modifier: Modifier = Modifier,
    text: String,
    subtitleText: String? = null,
    titleColor: Color = Color.Unspecified,
    style: CuentoTextStyle,
    items: List<TextSpanStyle2> = emptyList(),
    links: List<Link2> = emptyList(),
    leadingBadge: Badge2? = null,
    trailingBadge: Badge2? = null,
    spacing: Dp = 0.dp,
    imageResourceIdProvider: ImageProvider,
    imageContentDescriptionProvider: ImageNameMapper,
    onItemClick: (() -> Unit)? = null,
    onSpanClick: (String) -> Unit = {},
) {
    // These icon strings only decide the padding. The constraint set instead checks whether each
    // badge is non-null, so a badge with a null or empty icon still shapes the constraints but
    // adds no spacing.
    val leadingVectorRes = leadingBadge?.icon
    val trailingVectorRes = trailingBadge?.icon

    val annotatedText = text.applyStylingAndLinks(
        styling = items,
        links = links,
    )

    // The row gets click handling only when onItemClick is supplied. Otherwise the caller's
    // modifier is used unchanged, with no click semantics added.
    val containerModifier =
        onItemClick?.let {
            modifier.clickable { it.invoke() }
        } ?: modifier

    val constraintSet = createConstraintSet(leadingBadge, trailingBadge)

    ConstraintLayout(
        modifier = containerModifier,
        constraintSet = constraintSet,
        content = {
            // Leading Icon
            leadingBadge
                ?.let {
                    ParagraphIcon(
                        iconId = "paragraphLeadingIcon",
                        badge = it,
                        imageResourceIdProvider = imageResourceIdProvider,
                        imageContentDescriptionProvider = imageContentDescriptionProvider,
                    )
                }

            // Paragraph Text, clickable only when it carries links
            if (links.isNotEmpty()) {
                CuentoClickableText(
                    text = annotatedText,
                    modifier = Modifier
                        .layoutId("paragraphText")
                        .padding(
                            start = if (leadingVectorRes?.isNotEmpty() == true) spacing else 0.dp,
                            end = if (trailingVectorRes?.isNotEmpty() == true) spacing else 0.dp,
                        )
                        .withTestTagDescription(subtitleText)
                        .testTag("paragraphText"),
                    style = style,
                    color = titleColor,
                    overflow = TextOverflow.Ellipsis,
                ) {
                    // With three arguments, this resolves to the private top-level onSpanClick,
                    // not the lambda parameter. The tapped offset `it` is turned into a link URL
                    // before the caller's callback runs.
                    onSpanClick(annotatedText, it, onSpanClick)
                }
            } else {
                CuentoText(
                    text = annotatedText,
                    modifier = Modifier
                        .layoutId("paragraphText")
                        .padding(
                            start = if (leadingVectorRes?.isNotEmpty() == true) spacing else 0.dp,
                            end = if (trailingVectorRes?.isNotEmpty() == true) spacing else 0.dp,
                        )
                        .withTestTagDescription(subtitleText)
                        .testTag("paragraphText"),
                    style = style,
                    color = titleColor,
                    overflow = TextOverflow.Ellipsis,
                )
            }

            // Trailing Icon
            trailingBadge
                ?.let {
                    ParagraphIcon(
                        iconId = "paragraphTrailingIcon",
                        badge = it,
                        imageResourceIdProvider = imageResourceIdProvider,
                        imageContentDescriptionProvider = imageContentDescriptionProvider,
                    )
                }
        },
    )
}

@Composable
fun ParagraphIcon(
    iconId: String,
    badge: Badge2,
    imageResourceIdProvider: ImageProvider,
    imageContentDescriptionProvider: ImageNameMapper,
) {
    // A badge with no icon gives (null, null). The provider's getImage may also return null; in
    // either case no Icon is emitted.
    val (drawable, contentDescription) = badge.icon
        ?.let {
            imageResourceIdProvider.getImage(it, isSystemInDarkTheme()) to
                imageContentDescriptionProvider.resolveImageName(it)
        }
        ?: (null to null)
    // When nothing is drawn here, the badge still counts as present in createConstraintSet,
    // because that function checks the badge and not the drawable.
    if (drawable != null) {
        Icon(
            modifier = Modifier
                .layoutId(iconId)
                .testTag(iconId),
            painter = painterResource(id = drawable),
            contentDescription = contentDescription,
            tint = badge.tintHexColors
                ?.color
                ?: Color.Unspecified,
        )
    }
}

/**
 * Adds a semantics contentDescription only for a non-null description. A null description returns
 * the modifier as it is.
 */
private fun Modifier.withTestTagDescription(description: String?): Modifier =
    thenIfNotNull(description) {
        semantics { contentDescription = it }
    }

/**
 * Builds the paragraph text with its span styles applied and its links attached
 * as "tag_link" string annotations.
 */
@Composable
fun String.applyStylingAndLinks(
    styling: List<TextSpanStyle2>,
    links: List<Link2>,
): AnnotatedString =
    buildAnnotatedString {
        // The plain text goes in first, so the style and annotation ranges below index into it.
        append(this@applyStylingAndLinks)
        // Each span covers [startIndex, startIndex + length) with an exclusive end. For example,
        // startIndex 4 and length 3 styles characters 4, 5 and 6.
        styling.forEach { span ->
            addStyle(
                style = span.toSpanStyle(),
                start = span.startIndex,
                end = span.startIndex + span.length,
            )
        }
        // Links with a blank URL get no annotation, so taps on them find nothing. Link start and
        // end are used directly as the annotation range.
        links.forEach { link ->
            val url = link.uri.toString()
            if (url.isNotBlank()) {
                addStringAnnotation(
                    tag = "tag_link",
                    annotation = url,
                    start = link.start,
                    end = link.end,
                )
            }
        }
    }

/**
 * Queries "tag_link" annotations with start equal to end at the tapped offset, which returns the
 * annotations whose range covers that offset. For a link on [5, 10), offset 7 matches and offset
 * 10 does not. Where links overlap, only the first match is forwarded, and an empty URL is
 * ignored.
 */
private fun onSpanClick(
    text: AnnotatedString,
    offset: Int,
    onSpanClick: (String) -> Unit,
) {
    val annotation = text
        .getStringAnnotations(
            tag = "tag_link",
            start = offset,
            end = offset,
        )
        .firstOrNull()
    if (annotation != null && annotation.item.isNotEmpty()) {
        onSpanClick(annotation.item)
    }
}

/**
 * Only the span's color is carried over, falling back to Unspecified. All other SpanStyle
 * attributes keep their defaults.
 */
@Composable
private fun TextSpanStyle2.toSpanStyle(): SpanStyle =
    SpanStyle(
        color = color
            ?.color
            ?: Color.Unspecified,
    )

/**
 * Creates the [ConstraintSet] that places the leading icon, the paragraph text
 * and the trailing icon in a row, centered vertically.
 */
private fun createConstraintSet(
    leadingBadge: Badge2?,
    trailingBadge: Badge2?,
): ConstraintSet =
    ConstraintSet {
        // These names must equal the layoutId values used in CuentoParagraph and ParagraphIcon, or
        // the constraints will not reach those children.
        val leadingIcon = createRefFor("paragraphLeadingIcon")
        val text = createRefFor("paragraphText")
        val trailingIcon = createRefFor("paragraphTrailingIcon")

        constrain(leadingIcon) {
            start.linkTo(parent.start)
            centerVerticallyTo(parent)
        }
        constrain(text) {
            // The text starts after the leading icon only when a leading badge exists; otherwise
            // it starts at the parent's start. The end side follows the same rule with the
            // trailing badge.
            val startConstraint = if (leadingBadge != null) {
                leadingIcon.end
            } else {
                parent.start
            }
            val endConstraint = if (trailingBadge != null) {
                trailingIcon.start
            } else {
                parent.end
            }
            // preferredWrapContent sizes the text to its content but lets the start and end links
            // limit it. Long text therefore wraps or ellipsizes inside the space between its
            // anchors instead of overflowing them.
            width = Dimension.preferredWrapContent
            start.linkTo(startConstraint)
            end.linkTo(endConstraint)
            centerVerticallyTo(parent)
        }
        constrain(trailingIcon) {
            // When a trailing badge exists, the text's end and this icon's start link to each
            // other, and the icon's end is tied to the parent. Without that badge, the icon is
            // still constrained after the text, but it is only emitted when a badge is present.
            start.linkTo(text.end)
            end.linkTo(parent.end)
            centerVerticallyTo(parent)
        }
    }
