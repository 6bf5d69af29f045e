/*
 * Draws a card thumbnail with badges on top of it. A Box stacks the image first, then an optional
 * media badge, a duration badge and a live state badge, so later badges draw over earlier ones.
 * Thumbnail loads the image through CuentoImage, clipped to the style's corner shape. When loading
 * fails it shows Placeholder, a tinted vector on the scheme's background. Colors come from the
 * StackedCardColorScheme, and positions come from the badge styles.
 */
package com.evtetec.cuento.compose.abcnews.components.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.vectorResource

import com.evtetec.cuento.compose.abcnews.components.AbcDurationBadge
import com.evtetec.cuento.compose.abcnews.components.AbcStateBadge
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcDurationBadgeStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcStateBadgeStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.StackedCardColorScheme
import com.evtetec.cuento.compose.abcnews.theme.styles.StackedCardStyle
import com.evtetec.cuento.compose.theme.components.BadgeStyle
import com.evtetec.cuento.compose.theme.components.clipToShape
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.DurationInfo
import com.evtetec.model.core.Image2
import com.evtetec.prism.card.LiveStatus
import com.evtetec.prism.card.MediaBadge
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import com.evtetec.prism.compose.cards.CardColors2
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.ImageSource

@Composable
fun StackedCardThumbnail(
    image: Image2?,
    colorScheme: StackedCardColorScheme,
    badgeStyle: BadgeStyle = BadgeStyle.EmptyBadge,
    mediaBadge: MediaBadge,
    showMediaBadge: Boolean = true,
    durationInfo: DurationInfo? = null,
    durationBadgeStyle: AbcDurationBadgeStyle,
    stateBadge: LiveStatus,
    stateBadgeStyle: AbcStateBadgeStyle,
    stringHelper: StringHelper,
    aspectRatio: AspectRatio = AspectRatio.Ratio.DEFAULT,
    style: StackedCardStyle
) {
    // Children are drawn in call order, so the thumbnail sits underneath and each badge is layered
    // above it; each badge sets its own alignment inside the Box.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        Thumbnail(
            image = image,
            aspectRatio = aspectRatio,
            colorScheme = colorScheme,
            style = style
        )
        if (showMediaBadge) {
            // Video badges are centered over the image; every other media badge type goes to the
            // bottom-start corner.
            val align = when (mediaBadge.type) {
                MediaBadge.MediaBadgeType.VIDEO -> Alignment.Center
                else -> Alignment.BottomStart
            }
            MediaBadge(
                modifier = Modifier
                    .align(align)
                    .testTag("stackedCardMediaBadge"),
                mediaBadge = mediaBadge,
                style = badgeStyle,
                cuentoBackgroundContentColor = colorScheme.mediaBadge
            )
        }
        // The duration badge appears only when durationInfo is non-null, and its position comes
        // from durationBadgeStyle.alignment rather than a fixed corner.
        durationInfo?.let {
            AbcDurationBadge(
                durationBadge = it,
                modifier = Modifier.align(durationBadgeStyle.alignment),
                style = durationBadgeStyle,
                colorScheme = colorScheme.durationBadge,
                stringHelper = stringHelper
            )
        }
        // Only the LIVE_ON_THUMBNAIL status draws a state badge here; any other LiveStatus value
        // shows nothing on the image.
        if (stateBadge == LiveStatus.LIVE_ON_THUMBNAIL) {
            AbcStateBadge(
                modifier = Modifier.align(stateBadgeStyle.alignment),
                status = stateBadge,
                backgroundColor = colorScheme.stateBadge.background,
                textColor = colorScheme.stateBadge.foreground,
                textStyle = stateBadgeStyle.textStyle
            )
        }
    }
}

@Composable
private fun Placeholder(
    backgroundColor: Color,
    tintColor: Color
) {
    // The placeholder is one vector resource drawn to fill its bounds, with the tint applied
    // through a color filter so the same drawable works with every color scheme.
    val discRes = ImageVector.vectorResource(id = CardColors2.placeholderThumbnail)
    Image(
        imageVector = discRes,
        contentDescription = null,
        modifier = Modifier
            .testTag("stackedCardPlaceholderThumbnail")
            .fillMaxSize()
            .background(backgroundColor),
        colorFilter = ColorFilter.tint(tintColor)
    )
}

@Composable
private fun Thumbnail(
    modifier: Modifier = Modifier,
    image: Image2?,
    aspectRatio: AspectRatio = AspectRatio.Ratio.DEFAULT,
    colorScheme: StackedCardColorScheme,
    style: StackedCardStyle
) {
    // A null image draws nothing at all, not even the placeholder, because the placeholder only
    // appears through the loader's error slot when loading fails.
    image?.let {
        // The image's own ratio wins and falls back to Fit when absent. The caller's aspectRatio
        // is passed only as the default, cast to a Ratio so that any non-Ratio value becomes
        // Ratio.DEFAULT.
        CuentoImage(
            image = it,
            modifier = modifier
                .clipToShape(style.thumbnailCornerShape)
                .testTag("stackedCardThumbnail"),
            aspectRatio = it.ratio ?: AspectRatio.Fit,
            defaultAspectRatio = aspectRatio as? AspectRatio.Ratio ?: AspectRatio.Ratio.DEFAULT,
            contentOptions = ImageOptions(errorPlaceholder = ImageSource.FromComposable {
                Placeholder(
                    colorScheme.thumbnailBackground,
                    colorScheme.thumbnailPlaceholderTint
                )
            })
        )
    }
}
