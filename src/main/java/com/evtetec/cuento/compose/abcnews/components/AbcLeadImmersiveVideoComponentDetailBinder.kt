/*
 * Renders a lead immersive video as a clickable box that holds a cropped thumbnail image. Render
 * wires the class's actionHandler in twice: directly as the card-click callback, and through
 * dispatchActionHandler as the thumbnail callback, which drops null actions. Both taps build their
 * action with buildCardData, which yields one only when the detail has a ctaButtonUri, so a
 * component without one reacts to neither tap. The edge-to-edge modifier built once at the top is
 * passed down and reused by the outer box, the inner box and the image.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.evtetec.cuento.compose.theme.componentfeed.CuentoComponentFeedThemeAccessor
import com.evtetec.model.abcnews.AbcLeadImmersiveVideoComponentDetail
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.booleanResource
import androidx.compose.ui.res.stringResource
import com.evtetec.cuento.compose.abc.AbcIds
import com.evtetec.cuento.compose.abc.AbcResources
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.abcnews.theme.styles.AbcNewsVideoComponentColorScheme
import com.evtetec.cuento.compose.helper.isLandscape
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ModelReference
import com.evtetec.model.media.Video
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.cards.StringResources
import com.evtetec.prism.cards.compose.helper.applyEdgeToEdge
import com.evtetec.prism.cards.compose.helper.requireAspectRatio
import com.evtetec.prism.cards.compose.helper.modifierWithClick
import com.evtetec.ui.image.compose.CuentoImage
import com.evtetec.ui.image.compose.ImageOptions
import com.evtetec.ui.image.compose.resourcePlaceholder

class AbcLeadImmersiveVideoComponentDetailBinder(private val actionHandler: (ComponentAction) -> Unit) :
    CardRenderer.StandardCardRenderer<AbcLeadImmersiveVideoComponentDetail> {

    @Composable
    override fun Render(componentData: ComponentData<AbcLeadImmersiveVideoComponentDetail>) {
        // The card path only ever receives non-null actions, while the thumbnail path can receive
        // null. That is why the thumbnail path goes through dispatchActionHandler.
        RenderAbcLeadImmersiveVideoComponentDetail(componentData = componentData, onCardClick = actionHandler, this::dispatchActionHandler)
    }

    private fun dispatchActionHandler(card: ComponentAction?) {
        if (card == null) return
        actionHandler(card)
    }

    /**
     * This is public, so it can be called with callbacks other than the ones Render supplies.
     */
    @Composable
    fun RenderAbcLeadImmersiveVideoComponentDetail(
        componentData: ComponentData<AbcLeadImmersiveVideoComponentDetail>,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction?) -> Unit
    ) {
        var baseModifier: Modifier = Modifier
        // applyEdgeToEdge is given the detail's isEdgeToEdge flag. The resulting modifier is
        // reused at every level below, so whatever it adds is applied to each nested element as
        // well.
        baseModifier = baseModifier.applyEdgeToEdge(componentData.detail.isEdgeToEdge)

        Box(
            modifier = baseModifier,
            contentAlignment = Alignment.TopStart,
        ) {
            val colorScheme = AbcNewsThemeAccessor.colorScheme.video
            AbcLeadImmersiveVideoComponentView(componentData, colorScheme, baseModifier, onCardClick, onThumbnailClick)
        }
    }

    @Composable
    private fun AbcLeadImmersiveVideoComponentView(
        cardData: ComponentData<AbcLeadImmersiveVideoComponentDetail>,
        colorScheme: AbcNewsVideoComponentColorScheme,
        baseModifier: Modifier,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction?) -> Unit
    ) {
        val instanceReference = cardData.detail.content
        // Only an InstanceReference whose value is a Video yields media. Any other reference or
        // value leaves media null, and the image then gets a null url and a null content
        // description.
        val media = instanceReference.let { it as? ModelReference.InstanceReference<*> }?.value as? Video

        Box(
            modifier = baseModifier
                .clickable {
                    // The action is built on each tap, and nothing is sent when buildCardData
                    // returns null.
                    dispatchCardClick(cardData, onCardClick)
                }
                .testTag("videoContainer"),
            contentAlignment = Alignment.TopStart
        ) {
            VideoThumbnail(
                cardData.detail.mediaRatio,
                baseModifier,
                media,
                colorScheme
            ) { dispatchCardData(onThumbnailClick, cardData) }
        }
    }

    private fun dispatchCardData(
        onThumbnailClick: (ComponentAction?) -> Unit,
        cardData: ComponentData<AbcLeadImmersiveVideoComponentDetail>
    ) {
        // The result is forwarded unchanged, null included, and the callback decides what to do
        // with null.
        onThumbnailClick(buildCardData(cardData))
    }

    private fun dispatchCardClick(
        cardData: ComponentData<AbcLeadImmersiveVideoComponentDetail>,
        onCardClick: (ComponentAction) -> Unit
    ) {
        buildCardData(cardData)?.let {
            onCardClick.invoke(it)
        }
    }

    @Composable
    private fun VideoThumbnail(
        mediaRatio: AspectRatio?,
        baseModifier: Modifier,
        media: Video?,
        colorScheme: AbcNewsVideoComponentColorScheme,
        onThumbnailClick: () -> Unit
    ) {
        // Landscape always uses a fixed ratio; otherwise the bool resource chooses between
        // the component's own ratio and a fixed 3:4 ratio.
        val ratio = if (isLandscape()) {
            // Converting the width to Float first keeps the division in floating point, so 16 / 9
            // gives about 1.78, a frame wider than it is tall.
            AspectRatio.Ratio._16x9.width.toFloat() / AspectRatio.Ratio._16x9.height
        } else if (!booleanResource(AbcIds.leadImmersiveFixedRatioId)) {
            // The component's own mediaRatio, which may be null, is turned into a float by
            // requireAspectRatio, which is also given the 9:16 ratio.
            mediaRatio.requireAspectRatio(AspectRatio.Ratio._9x16)
        } else {
            // 3 / 4 gives 0.75, and Compose's aspectRatio takes width over height, so the image is
            // drawn a third taller than it is wide.
            AspectRatio.Ratio._3x4.width.toFloat() / AspectRatio.Ratio._3x4.height
        }

        // Cropping fills the computed frame whatever the thumbnail's own shape is. The video title
        // serves as the content description, and a failed load shows the tinted placeholder
        // resource.
        CuentoImage(
            url = media?.thumbnail?.url,
            modifier = baseModifier
                .testTag("videoThumbnail")
                .background(colorScheme.thumbnailBackground)
                .aspectRatio(ratio)
                .modifierWithClick(
                    onClick = onThumbnailClick,
                    stringResource = stringResource(id = StringResources.thumbnailClickLabel)
                ),
            options = ImageOptions(
                contentScale = ContentScale.Crop,
                contentDescription = media?.title,
                errorPlaceholder = resourcePlaceholder(
                    AbcResources.thumbnailPlaceholder,
                    colorScheme.thumbnailPlaceHolderColorTint
                )
            )
        )
    }

    /**
     * This is public and has no side effects: the action pairs ctaButtonUri with the whole
     * component data, and a missing uri gives null instead of an action.
     */
    fun buildCardData(cardData: ComponentData<AbcLeadImmersiveVideoComponentDetail>): ComponentAction? {
        val uri = cardData.detail.ctaButtonUri ?: return null
        return ComponentAction(uri, cardData)
    }
}
