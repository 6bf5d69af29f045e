/*
 * Builds the text and small Compose pieces of a shop embed product card: price labels, title,
 * description, date strings, an expiry countdown and gallery page indicators. Price and date
 * helpers turn raw lists and strings into display text, and the composables draw that text with
 * the shop embed theme styles and colours. The countdown and separator helpers write into an
 * AnnotatedString.Builder that the caller owns, so the caller decides the order of the segments.
 * Date strings are parsed with the UTC pattern, and a ParseException makes the helper return null
 * instead of throwing.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.abc.StringResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.helper.app.DateHelper
import com.evtetec.helper.app.DatePattern
import com.evtetec.model.abcnews.AbcShopEmbedComponentDetail
import com.evtetec.model.core.PathType
import kotlinx.collections.immutable.ImmutableList
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Returns null when all three units are zero, so callers can skip the segment. Each non-zero unit
 * is written with a trailing space, so (2, 0, 5) gives "2d 5m ".
 */
private fun formatDuration(
    days: Long,
    hours: Long,
    minutes: Long,
): String? =
    if (days > 0 || hours > 0 || minutes > 0) {
        buildString {
            if (days > 0) append("${days}d ")
            if (hours > 0) append("${hours}h ")
            if (minutes > 0) append("${minutes}m ")
        }
    } else {
        null
    }

private fun appendSeparatorIfNotEmpty(builder: AnnotatedString.Builder) {
    // Adds the dot separator only after existing content, so the first segment never starts with
    // one.
    if (builder.length > 0) {
        builder.append(" \u00B7 ")
    }
}

/**
 * Composable because it reads the theme colour for the span background. It writes nothing when
 * endDate is missing, cannot be parsed or has already passed.
 */
@Composable
private fun appendExpirationDateContent(
    builder: AnnotatedString.Builder,
    componentDetail: AbcShopEmbedComponentDetail.Product,
) {
    componentDetail.dates?.endDate?.let {
        formatExpirationCountdown(it)?.let { countdownText ->
            builder.withStyle(SpanStyle(background = AbcNewsThemeAccessor.colorScheme.shopEmbed.articleCreditBackground)) {
                // This id must match a key in the inlineContent map of the Text that shows this
                // string, or the clock icon is not drawn.
                appendInlineContent("[icon-clock]")
                append(" ")
                append(countdownText)
                append(" ")
                append(" ")
            }
        }
    }
}

/**
 * Public entry point that forwards to the private implementation.
 */
@Composable
fun appendExpirationDate(
    builder: AnnotatedString.Builder,
    componentDetail: AbcShopEmbedComponentDetail.Product,
) = appendExpirationDateContent(builder, componentDetail)

fun AnnotatedString.Builder.appendSeparator() {
    appendSeparatorIfNotEmpty(this)
}

/**
 * Public entry point that forwards to formatDateText.
 */
fun formatDate(
    date: String,
    semantic: PathType,
    dateFormat: String,
): String? = formatDateText(date, semantic, dateFormat)

// Remaining time until the given date, or null once it has passed or can't be parsed.
private fun formatExpirationCountdown(expirationDate: String?) =
    expirationDate
        ?.let { parseDate(it) }
        ?.let {
            // The current moment is compared with the parsed date in epoch milliseconds.
            val today = Calendar.getInstance()
            val diff = it.time - today.time.time
            if (diff > 0) {
                val days = TimeUnit.MILLISECONDS.toDays(diff)
                // Days, hours and minutes are each a remainder of the larger unit. For a diff of
                // 98,400,000 ms, toDays is 1, toHours is 27, so hours is 3, and toMinutes is 1640
                // minus 1620, so minutes is 20, giving "1d 3h 20m ". Seconds are dropped, so less
                // than a minute left gives null.
                val hours = TimeUnit.MILLISECONDS.toHours(diff) - (days * 24)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(diff) - TimeUnit.MILLISECONDS.toHours(diff) * 60
                formatDuration(days, hours, minutes)
            } else {
                null
            }
        }

private fun parseDate(dateString: String): Date? =
    try {
        // Only ParseException is caught; any other exception from the helper propagates.
        DateHelper.createFormat(DatePattern.UTC).parse(dateString)
    } catch (_: ParseException) {
        null
    }

private fun formatDateText(
    date: String,
    semantic: PathType,
    dateFormat: String,
): String? {
    // An unrecognised format string falls back to the numeric month/day/year pattern.
    val pattern = DateHelper.patternFromString(dateFormat) ?: DatePattern.NUMERIC_MONTH_DAY_YEAR
    return try {
        DateHelper.formatDateString(
            DatePattern.UTC,
            pattern,
            date,
            semantic == PathType.Relative,
        )
    } catch (_: ParseException) {
        null
    }
}

/**
 * Uses at most the first two entries, and only the first gets a dollar sign. For example, [10.0,
 * 12.5] gives "$10 - 12.50", and an empty list gives "".
 */
private fun formatPriceRange(prices: ImmutableList<Double>): String =
    StringBuilder()
        .apply {
            if (prices.isNotEmpty()) {
                append("$" + formatPrice(prices[0]))
                if (prices.size > 1) {
                    append(" - ")
                    append(formatPrice(prices[1]))
                }
            }
        }.toString()

// Whole amounts are shown without decimals.
fun formatPrice(value: Double): String =
    if (value % 1 == 0.0) {
        value.toInt().toString()
    } else {
        // Locale.ROOT keeps the decimal point a dot whatever the device locale, so 19.5 gives
        // "19.50".
        String.format(Locale.ROOT, "%.2f", value)
    }

@Composable
private fun priceDealText(
    normalPrice: ImmutableList<Double>,
    discountPrice: ImmutableList<Double>,
) {
    val normalText = formatPriceRange(normalPrice)
    val discountText = formatPriceRange(discountPrice)

    // The discounted price comes first, then the normal price. alignByBaseline lines the two
    // differently styled texts up on their baselines.
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        cuentoStringText(
            modifier =
                Modifier
                    .alignByBaseline()
                    .testTag("shopEmbedDiscountPrice"),
            text = discountText,
            style = AbcNewsThemeAccessor.style.shopEmbed.discountedPrice,
            color = AbcNewsThemeAccessor.colorScheme.shopEmbed.articleAffiliateLink,
        )
        Spacer(Modifier.width(6.dp))
        cuentoStringText(
            modifier =
                Modifier
                    .alignByBaseline()
                    .testTag("shopEmbedNormalPrice"),
            text = normalText,
            style = AbcNewsThemeAccessor.style.shopEmbed.normalPriceWhenDeal,
            color = AbcNewsThemeAccessor.colorScheme.shopEmbed.articleAuthor,
        )
    }
}

@Composable
private fun priceNoDealText(componentDetail: AbcShopEmbedComponentDetail.Product) {
    // Unlike formatPriceRange, both ends of the range get a dollar sign and the separator comes
    // from a string resource. stringResource can be called here because buildString is inline
    // inside a composable.
    val text =
        buildString {
            val normalPrices = componentDetail.normalPrice
            if (normalPrices.isNotEmpty()) {
                append("$" + formatPrice(normalPrices[0]))
                if (normalPrices.size > 1) {
                    append(" ")
                    append(stringResource(StringResources.priceRangeSeparator))
                    append(" ")
                    append("$" + formatPrice(normalPrices[1]))
                }
            }
            // The additional details are added after " + " only when a price was written first.
            // For example, [5.0] with "shipping" gives "$5 + shipping", and an empty price list
            // gives just "shipping".
            componentDetail.additionalPriceDetails?.takeIf { it.isNotEmpty() }?.let {
                if (length > 0) {
                    append(" + ")
                }
                append(componentDetail.additionalPriceDetails)
            }
        }

    cuentoStringText(
        modifier =
            Modifier
                .testTag("shopEmbedNoDiscountPrice"),
        text = text,
        style = AbcNewsThemeAccessor.style.shopEmbed.normalPriceNoDeal,
        color = AbcNewsThemeAccessor.colorScheme.shopEmbed.articleHeadline,
    )
}

@Composable
fun titleText(
    title: String,
    subTitle: String?,
) {
    val text =
        buildString {
            // The subtitle is added after a colon only when it is non-null and non-empty.
            append(title)
            subTitle
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    append(": $subTitle")
                }
        }
    cuentoStringText(
        modifier =
            Modifier
                .testTag("title"),
        text = text,
        style = AbcNewsThemeAccessor.style.shopEmbed.title,
        color = AbcNewsThemeAccessor.colorScheme.shopEmbed.articleHeadline,
    )
}

/**
 * Public entry point for the discounted price row.
 */
@Composable
fun showPriceDeal(
    normalPrice: ImmutableList<Double>,
    discountPrice: ImmutableList<Double>,
) = priceDealText(normalPrice, discountPrice)

/**
 * Public entry point for the single price line.
 */
@Composable
fun showPriceNoDeal(componentDetail: AbcShopEmbedComponentDetail.Product) =
    priceNoDealText(componentDetail)

@Composable
fun descriptionText(description: String) {
    // The description is shown as given, with no formatting.
    cuentoStringText(
        modifier =
            Modifier
                .testTag("shopEmbedDescription"),
        text = description,
        style = AbcNewsThemeAccessor.style.shopEmbed.description,
        color = AbcNewsThemeAccessor.colorScheme.shopEmbed.articleDeck,
    )
}

/**
 * The BoxScope receiver is needed so the indicator can align itself to the bottom centre of the
 * enclosing gallery Box.
 */
@Composable
fun BoxScope.pageIndicator(
    pageCount: Int,
    pagerState: PagerState,
) {
    // The same value is used both as the row's horizontal padding and as the diameter of the
    // selected dot.
    val padding = 8f
    Box(
        modifier =
            Modifier
                .padding(AbcNewsThemeAccessor.style.shopEmbed.galleryPageIndicatorPadding)
                .align(Alignment.BottomCenter),
    ) {
        Row(
            modifier =
                Modifier
                    .wrapContentWidth()
                    .height(20.dp)
                    .background(AbcNewsThemeAccessor.colorScheme.shopEmbed.articleCreditBackground)
                    .padding(start = padding.dp, top = 0.dp, end = padding.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The current page is a filled dot, the others are outlined circles.
            repeat(pageCount) { index ->
                val isSelected = pagerState.currentPage == index
                val color =
                    if (isSelected) {
                        AbcNewsThemeAccessor.colorScheme.shopEmbed.articleCreditText
                    } else {
                        AbcNewsThemeAccessor.colorScheme.shopEmbed.articleCreditText
                    }
                // The selected dot is 8 dp across and the others are 6 dp.
                val size: Dp = if (isSelected) padding.dp else 6.dp
                if (isSelected) {
                    Box(
                        modifier =
                            Modifier
                                .size(size)
                                .clip(CircleShape)
                                .background(color),
                    )
                } else {
                    // Unselected pages are drawn as a ring with a 2-pixel stroke instead of a
                    // filled clip.
                    Canvas(modifier = Modifier.size(size)) {
                        drawCircle(
                            color = color,
                            style = Stroke(width = 2f),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Also needs BoxScope, and places a text counter at the bottom end instead of dots.
 */
@Composable
fun BoxScope.pageTextIndicator(
    pageCount: Int,
    pagerState: PagerState,
) {
    val padding = 8f
    Box(
        modifier =
            Modifier
                .padding(AbcNewsThemeAccessor.style.shopEmbed.galleryPageIndicatorPadding)
                .align(Alignment.BottomEnd),
    ) {
        Row(
            modifier =
                Modifier
                    .wrapContentWidth()
                    .height(20.dp)
                    .background(AbcNewsThemeAccessor.colorScheme.shopEmbed.articleCreditBackground)
                    .padding(start = padding.dp, top = 0.dp, end = padding.dp, bottom = 0.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // currentPage is zero-based, so the label adds one. Page 0 of 5 shows as "1 of 5".
            cuentoStringText(
                text = "${pagerState.currentPage + 1} of $pageCount",
                style = AbcNewsThemeAccessor.style.shopEmbed.galleryPageTextIndicator,
                color = Color.White,
            )
        }
    }
}
