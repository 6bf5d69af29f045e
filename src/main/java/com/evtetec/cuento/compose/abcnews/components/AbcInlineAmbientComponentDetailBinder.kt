/*
 * Renders an inline ambient video component in two parts. renderVideoComponentDetail draws the
 * thumbnail, and renderMediaOverlay draws the controls over the player. Both size themselves with
 * mediatRatio, so the thumbnail and the overlay keep the same aspect ratio. Every action is built
 * by toComponentAction, so card, thumbnail and CTA taps all carry ctaButtonUri, or Uri.EMPTY, with
 * the component data. CTA taps go to the constructor's actionHandler, and card and thumbnail taps
 * go to callbacks the caller passes per render.
 */
package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.model.abcnews.InlineAmbientComponentDetail
import com.evtetec.model.core.ModelReference
import com.evtetec.model.media.MediaOverlayContent
import com.evtetec.model.media.OverlayPosition
import com.evtetec.model.media.TextAlignment
import com.evtetec.model.media.Video2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.StringResources
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge
import com.evtetec.prism.cards.compose.helper.modifierWithClick
import com.evtetec.prism.cards.compose.ui.video.getAspectRatioValue
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.resourcePlaceholder

/**
 * Draws an inline ambient video card: its thumbnail while the player is hidden, and over the
 * player the play button (autoplay off) and the CTA button, whose tap goes to actionHandler.
 */
class AbcInlineAmbientComponentDetailBinder(private val actionHandler: (ComponentAction) -> Unit) {

    /**
     * The card's action opens ctaButtonUri; a card without one gets an empty uri.
     */
    fun toComponentAction(cardData: ComponentData<InlineAmbientComponentDetail>): ComponentAction =
        ComponentAction(cardData.detail.ctaButtonUri ?: Uri.EMPTY, cardData)

    /**
     * Title and subtitle are left empty, so the overlay holds only buttons. actionTitle is set
     * only when ctaButtonUri is non-null: ctaButtonText "Watch" with a null uri gives a null
     * actionTitle.
     */
    @Composable
    fun renderMediaOverlay(
        modifier: Modifier,
        componentData: ComponentData<InlineAmbientComponentDetail>,
        pausedAutoPlay: Boolean,
        onThumbnailTap: () -> Unit,
    ) {
        // The aspect ratio below is appended to the caller's modifier, so the caller's own size
        // modifiers apply first.
        val detail = componentData.detail
        // The gradient is off. The play button shows only while pausedAutoPlay is true, and a play
        // tap calls onThumbnailTap rather than building an action.
        AbcImmersiveMediaOverlay(
            mediaOverlayContent = MediaOverlayContent(
                title = "",
                subtitle = "",
                overlayPosition = OverlayPosition.Bottom,
                overlayTextAlignment = TextAlignment.Leading,
                actionTitle = detail.ctaButtonText.takeIf { detail.ctaButtonUri != null },
            ),
            modifier = modifier.aspectRatio(detail.mediatRatio.getAspectRatioValue()),
            showGradient = false,
            showPlayButton = pausedAutoPlay,
            onCtaClick = { actionHandler(toComponentAction(componentData)) },
            onPlayClick = onThumbnailTap,
        )
    }

    /**
     * The thumbnail has two click handlers. clickable sends the action to onCardClick, and
     * modifierWithClick adds a labelled click for onThumbnailClick. When onThumbnailClick is null,
     * that second handler does nothing.
     */
    @Composable
    fun renderVideoComponentDetail(
        componentData: ComponentData<InlineAmbientComponentDetail>,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: ((ComponentAction) -> Unit)?,
    ) {
        val detail = componentData.detail
        // The video is read only when content is an InstanceReference holding a Video2. Any other
        // reference leaves video null, so the image url and content description are both null.
        val video = (detail.content as? ModelReference.InstanceReference<*>)?.value as? Video2
        // The video scheme supplies both the background drawn behind the image and the tint of the
        // error placeholder.
        val colorScheme = AbcNewsThemeAccessor.colorScheme.video
        CuentoImage(
            url = video?.thumbnail?.url,
            modifier = Modifier
                .applyEdgeToEdge(detail.isEdgeToEdge)
                .clickable { onCardClick(toComponentAction(componentData)) }
                .testTag("videoThumbnail")
                .background(colorScheme.thumbnailBackground)
                .aspectRatio(detail.mediatRatio.getAspectRatioValue())
                .modifierWithClick(
                    onClick = { onThumbnailClick?.invoke(toComponentAction(componentData)) },
                    stringResource = stringResource(id = StringResources.thumbnailClickLabel)
                ),
            options = ImageOptions(
                contentScale = ContentScale.Crop,
                contentDescription = video?.title,
                errorPlaceholder = resourcePlaceholder(
                    AbcResources.thumbnailPlaceholder,
                    colorScheme.thumbnailPlaceHolderColorTint
                )
            )
        )
    }
}
