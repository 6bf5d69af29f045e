/*
 * Renders a playlist entry as one of two card layouts. The simple card is a row with the text on
 * the left and an optional duration badge with an icon on the right. The standard card is a column
 * with a thumbnail box above the same text. `showSimpleCard` and `showStandardCard` are the public
 * entry points and pass straight to the private layouts, and both layouts share `MainContent` for
 * the title and timestamp. Every composable reads its styles and colors from
 * `AbcNewsThemeAccessor` during composition, so the current theme values apply on each
 * recomposition.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcPlaylistEntryColorScheme
import com.evtetec.cuento.compose.components.cuentoStringText
import com.evtetec.cuento.compose.theme.components.clipToShape
import com.evtetec.model.abcnews.AbcPlaylistEntryComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.DurationInfo
import com.evtetec.model.core.Image2
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.toReference
import com.evtetec.model.media.Video2
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.MediaBadge
import com.evtetec.prism.cards.compose.helper.CuentoImage
import com.evtetec.prism.cards.compose.ui.components.MediaBadge
import com.evtetec.prism.compose.cards.CardColors2
import com.evtetec.prism.compose.cards.CardStrings
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.resourcePlaceholder

@Composable
private fun SimpleCard(
  item: ComponentData<AbcPlaylistEntryComponentDetail>
) {
  val detail = item.detail
  val styles = AbcNewsThemeAccessor.style
  val colors: AbcPlaylistEntryColorScheme = AbcNewsThemeAccessor.colorScheme.playListEntry
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(styles.playListEntry.contentPadding),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.Top
  ) {
    // The weight lets the text take all the width the badge leaves over, so a long title wraps
    // instead of pushing the badge off the row.
    MainContent(
      detail,
      Modifier.weight(1f)
    )
    // When there is no duration, only the text is shown. This badge uses the media-specific color
    // scheme and adds a trailing icon, unlike the badge drawn over the thumbnail in
    // `MediaContent`.
    detail.durationBadge?.let { duration ->
      AbcDurationBadge(
        durationBadge = duration,
        style = styles.playListEntry.durationBadgeStyle,
        colorScheme = colors.mediaDurationBadgeColorScheme
      ) {
        val icon = ImageVector.vectorResource(id = CardColors2.durationBadgeIcon)
        Icon(
          imageVector = icon,
          contentDescription = null,
          modifier = Modifier
            .size(styles.playListEntry.durationBadgeStyle.iconSize)
            .testTag("PLAYLIST_DURATION_BADGE"),
          tint = colors.mediaDurationBadgeColorScheme.badge.foreground
        )
      }
    }
  }
}

@Composable
private fun StandardCard(
  item: ComponentData<AbcPlaylistEntryComponentDetail>,
  thumbnail: Image2
) {
  val detail = item.detail
  val styles = AbcNewsThemeAccessor.style.playListEntry
  Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    // A missing ratio falls back to `AspectRatio.Ratio.DEFAULT`. The media badge is derived from
    // the content reference, so it is null unless that reference resolves to a video.
    MediaContent(
      thumbnail,
      detail.mediaRatio ?: AspectRatio.Ratio.DEFAULT,
      detail.content.toReference()?.toVideoBadge(),
      detail.durationBadge
    )
    // Padding is applied only here, so the thumbnail above stays edge to edge within the card
    // width.
    MainContent(
      detail,
      Modifier.padding(styles.contentPadding)
    )
  }
}

@Composable
private fun MainContent(
  detail: AbcPlaylistEntryComponentDetail,
  modifier: Modifier
) {
  val styles = AbcNewsThemeAccessor.style.playListEntry
  val colors = AbcNewsThemeAccessor.colorScheme.playListEntry
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(styles.contentSpacing),
    horizontalAlignment = Alignment.Start
  ) {
    // The title node's state description carries the content id, which gives tests and
    // accessibility tools a handle on the entry.
    cuentoStringText(
      modifier = Modifier
        .testTag("PLAYLIST_ENTRY_TITLE")
        .semantics(mergeDescendants = false) { detail.applyStateDescription(this) },
      text = detail.title,
      style = styles.title,
      color = colors.title
    )
    cuentoStringText(
      modifier = Modifier.testTag("PLAYLIST_ENTRY_TIMESTAMP"),
      text = detail.timestamp,
      style = styles.timestamp,
      color = colors.timestamp
    )
  }
}

private fun AbcPlaylistEntryComponentDetail.applyStateDescription(semantics: SemanticsPropertyReceiver) {
  // Calling `toString()` on a nullable value yields the text "null" rather than failing. So when
  // the reference or its id is null, the description becomes the literal "null".
  semantics.stateDescription = this.content.toReference()?.id.toString()
}

@Composable
private fun MediaContent(
  thumbnail: Image2,
  mediaRatio: AspectRatio.Ratio,
  mediaBadge: MediaBadge?,
  durationBadge: DurationInfo?
) {
  val styles = AbcNewsThemeAccessor.style.playListEntry
  val colors = AbcNewsThemeAccessor.colorScheme.playListEntry
  // Clipping the box rounds the thumbnail and any badges together. BottomStart places the duration
  // badge at the thumbnail's lower-left by default.
  Box(
    modifier = Modifier.fillMaxWidth().clipToShape(styles.mediaCornerShape),
    contentAlignment = Alignment.BottomStart
  ) {
    Thumbnail(thumbnail, mediaRatio)
    // Drawn after the thumbnail, so it sits above the image in the box.
    durationBadge?.let { duration ->
      AbcDurationBadge(
        durationBadge = duration,
        style = styles.durationBadgeStyle,
        colorScheme = colors.durationBadgeColorScheme
      )
    }
    mediaBadge?.also {
      // The explicit align from the style overrides the box's BottomStart default, so the media
      // badge can sit in a different corner than the duration badge.
      MediaBadge(
        modifier = Modifier.align(styles.mediaBadge.alignment)
          .testTag("PLAYLIST_ENTRY_MEDIA_BADGE"),
        mediaBadge = it,
        style = styles.mediaBadge,
        cuentoBackgroundContentColor = colors.mediaBadgeContentColor
      )
    }
  }
}

@Composable
private fun Thumbnail(thumbnail: Image2, mediaRatio: AspectRatio.Ratio) {
  val colors = AbcNewsThemeAccessor.colorScheme.playListEntry
  // The same ratio is passed as both the actual and the default aspect ratio, so the image slot
  // keeps one fixed shape. When the image fails to load, it shows a tinted placeholder.
  CuentoImage(
    image = thumbnail,
    modifier = Modifier.background(colors.thumbnailContentColor.background)
      .testTag("PLAYLIST_ENTRY_THUMBNAIL"),
    aspectRatio = mediaRatio,
    defaultAspectRatio = mediaRatio,
    contentOptions = ImageOptions(
      contentDescription = stringResource(CardStrings.thumbnailContentDescription),
      errorPlaceholder = resourcePlaceholder(
        resourceId = CardColors2.thumbnailPlaceholder,
        tintColor = colors.thumbnailContentColor.foreground
      )
    )
  )
}

@Composable
fun showSimpleCard(
  componentData: ComponentData<AbcPlaylistEntryComponentDetail>
) = SimpleCard(item = componentData)

@Composable
fun showStandardCard(
  componentData: ComponentData<AbcPlaylistEntryComponentDetail>,
  imageData: Image2
) = StandardCard(
  item = componentData,
  thumbnail = imageData
)

// Only references to videos get a media badge.
private fun ModelReference.TypedReference<*>.toVideoBadge(): MediaBadge? {
  // `when` compares the class with equals, so only a reference whose class is exactly `Video2`
  // gets a badge. A subclass of `Video2` would fall through to null.
  return when(this.modelClass) {
    Video2::class.java -> MediaBadge(MediaBadge.MediaBadgeType.VIDEO)
    else -> null
  }
}
