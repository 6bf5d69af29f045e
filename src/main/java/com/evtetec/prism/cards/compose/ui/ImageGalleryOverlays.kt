/*
 * Draws two gallery overlays from the component feed theme. LastPhotoContentOverlay covers its
 * parent with a translucent scrim and centers a media badge, a fixed title string and a pluralized
 * photo count. PageIndicator draws one marker per page in a centered row: circles for every page
 * but the last, and an icon for the last one. Each marker is white when its index equals the
 * pager's current page and light gray otherwise, with sizes taken from the dialog style's page
 * indicator settings.
 */
package com.evtetec.prism.cards.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import com.evtetec.prism.compose.cards.CardColors
import com.evtetec.prism.compose.cards.CardStrings
import com.evtetec.prism.compose.cards.ComposeCardStyleIds

/** Generates a Composable overlay on the last photo in the gallery. */
@Composable
public fun LastPhotoContentOverlay(
	mediaBadge: com.evtetec.prism.card.MediaBadge,
	count: Int
) {
	val cardTypography = CuentoComponentFeedThemeAccessor.style.tooltipStyle
	val colors = CuentoComponentFeedThemeAccessor.colorScheme.immersive
	// Uses the first immersive gradient color at 60% alpha, so gradientColors must not be empty,
	// since first() throws on an empty list. With no keys, the value is computed once when this
	// composable enters composition.
	val scrimColor = remember { colors.gradientColors.first().copy(alpha = 0.6f) }
	Column(
		modifier = Modifier
			.fillMaxSize()
			.background(scrimColor),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// Bottom padding leaves 8 dp between the badge and the title, and the test tag lets UI
		// tests find the badge.
		MediaBadge(
			mediaBadge = mediaBadge,
			style = cardTypography.mediaBadge,
			cuentoBackgroundContentColor = colors.badge,
			modifier = Modifier
				.padding(bottom = 8.dp)
				.testTag("immersiveCardMediaBadge")
		)
		cuentoStringText(
			text = stringResource(CardStrings.lastPhotoOverlayTitle),
			style = cardTypography.secondaryText,
			color = colors.title
		)
		// Adds a 2 dp gap between the title and the photo count.
		Spacer(modifier = Modifier.height(2.dp))
		cuentoStringText(
			text = pluralStringResource(ComposeCardStyleIds.galleryPhotoCount, count, count),
			style = cardTypography.metaData,
			color = colors.metaData
		)
	}
}

/** Generates the Composable page indicator for the gallery. */
@Composable
public fun PageIndicator(
	count: Int,
	pagerState: PagerState
) {
	val galleryStyle = CuentoComponentFeedThemeAccessor.style.dialogStyle
	val pageIndicatorStyle = galleryStyle.pageIndicatorStyle
	// fillMaxWidth followed by wrapContentWidth lets the row span the parent's width while its
	// content is measured at its own width and centered.
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.wrapContentWidth()
			.padding(bottom = galleryStyle.bottomMargin),
		horizontalArrangement = Arrangement.Center,
		verticalAlignment = Alignment.CenterVertically
	) {
		// A count of zero draws no markers.
		repeat(count) { iteration ->
			val selected = pagerState.currentPage == iteration
			val color = if (selected) Color.White else Color.LightGray

			// For a count of 4, indices 0 to 2 are circles and index 3 is the icon. When
			// currentPage is 3, the icon is white and uses arrowSelectedSize.
			val isLast = iteration == count - 1
			val size = if (isLast) {
				if (selected) {
					pageIndicatorStyle.arrowSelectedSize
				} else {
					pageIndicatorStyle.arrowUnselectedSize
				}
			} else {
				if (selected) {
					pageIndicatorStyle.selectedPageSize
				} else {
					pageIndicatorStyle.unselectedPageSize
				}
			}

			if (isLast) {
				Icon(
					painter = painterResource(id = CardColors.lastPageIcon),
					contentDescription = null,
					modifier = Modifier
						.size(size),
					tint = color
				)
			} else {
				// Padding comes before the clip, so the 3 dp gap lies outside the circle and is
				// left unpainted.
				Box(
					modifier = Modifier
						.padding(3.dp)
						.clip(CircleShape)
						.background(color)
						.size(size)
				)
			}
		}
	}
}
