package com.evtetec.cuento.compose.abcnews.components

import android.net.Uri
import androidx.compose.runtime.Composable
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.extensions.appendPathSegments
import com.evtetec.media.common.utils.appendContainerParams
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.CardRenderer

/**
 * Renders video cards. Each tap builds a fresh action from the card data through buildCardModel.
 */
class AbcVideoComponentBinder(
    private val actionHandler: (ComponentAction) -> Unit,
) : CardRenderer.StandardCardRenderer<AbcVideoComponentDetail> {

    @Composable
    override fun Bind(componentData: ComponentData<AbcVideoComponentDetail>) {
        RenderAbcVideoComponentDetail(
            componentData = componentData,
            onCardClick = actionHandler,
            onThumbnailClick = { action -> action?.let { actionHandler(it) } },
        )
    }

    @Composable
    fun RenderAbcVideoComponentDetail(
        componentData: ComponentData<AbcVideoComponentDetail>,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction?) -> Unit,
    ) {
        val themeColors = AbcNewsThemeAccessor.colorScheme.videoComponentColors
        val themeStyle = AbcNewsThemeAccessor.style.videoComponentStyle
        // Card taps with no buildable action are ignored. Thumbnail taps pass the nullable action
        // on to onThumbnailClick.
        videoComponent(
            componentData,
            themeColors,
            themeStyle,
            { buildCardModel(componentData)?.let { onCardClick(it) } },
            {
                onThumbnailClick(
                    buildCardModel(componentData),
                )
            },
        )
    }

    // Builds the tap action for the card, adding the playlist segment and container parameters.
    fun buildCardModel(cardData: ComponentData<AbcVideoComponentDetail>): ComponentAction? {
        // Returns null, so nothing fires, when either the tap action or its URL is missing.
        val tap = cardData.detail.tapAction ?: return null
        val tapUrl = tap.action ?: return null
        var uri = Uri.parse(tapUrl)
        // The playlist path goes on before the container params, e.g. "x/video" with playlistId
        // "7" becomes "x/video/playlist/7".
        cardData.detail.playlistId?.let {
            uri = uri.appendPathSegments(listOf("playlist", it))
        }
        uri = uri.appendContainerParams(
            cardData.detail.containerId,
            cardData.detail.containerByline,
        )
        return ComponentAction(uri = uri, componentData = cardData)
    }
}
