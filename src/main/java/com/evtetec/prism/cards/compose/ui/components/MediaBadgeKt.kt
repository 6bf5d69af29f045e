/*
 * Maps a media badge's type to a drawable and, when one exists, draws it as a tinted icon centred
 * in a clipped, coloured box. The public composable only picks the resource. The private view then
 * applies the badge style's padding, sizes and shape, and the colour pair's background and
 * foreground.
 */
package com.evtetec.prism.cards.compose.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.evtetec.cuento.compose.theme.components.BackgroundContentColor
import com.evtetec.cuento.compose.theme.components.BadgeStyle
import com.evtetec.prism.card.MediaBadge
import com.evtetec.prism.card.MediaBadge.MediaBadgeType
import com.evtetec.prism.cards.ImageResources

/**
 * When the type maps to null, nothing is emitted and the modifier is never applied, so the
 * caller's layout must allow for the badge being absent.
 */
@Composable
fun MediaBadge(
    modifier: Modifier = Modifier,
    mediaBadge: MediaBadge,
    style: BadgeStyle,
    cuentoBackgroundContentColor: BackgroundContentColor
) {
    // No badge is drawn for NONE
    val iconRes = when (mediaBadge.type) {
        MediaBadgeType.VIDEO -> ImageResources.ic_video_badge
        MediaBadgeType.IMAGE -> ImageResources.ic_image_badge
        MediaBadgeType.PHOTO -> ImageResources.ic_photo_badge
        MediaBadgeType.PHOTO_GALLERY -> ImageResources.ic_photo_gallery_badge
        MediaBadgeType.NONE -> null
    }
    iconRes?.let {
        MediaBadgeView(
            modifier = modifier,
            iconRes = it,
            style = style,
            backgroundColor = cuentoBackgroundContentColor
        )
    }

}

@Composable
private fun MediaBadgeView(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int,
    style: BadgeStyle,
    backgroundColor: BackgroundContentColor
) {
    // Padding comes before size, so it sits outside the badgeSize box. Clip and background come
    // after size, so only the badgeSize area is shaped and filled, never the padding.
    Box(
        modifier = modifier
            .padding(style.paddingValues)
            .size(style.badgeSize)
            .clip(style.shape)
            .background(backgroundColor.background),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription means accessibility services skip the icon. iconSize sets the
        // glyph size inside the box, and the tint uses the foreground of the same colour pair as
        // the background.
        Icon(
            imageVector = ImageVector.vectorResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(style.iconSize),
            tint = backgroundColor.foreground
        )
    }

}
