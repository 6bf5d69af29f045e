package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.VideoPlayerFocusManager2
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.model.abcnews.InlineAmbientComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.video.VideoPlayerComponentBinder

/**
 * Adapts InlineAmbientComponentDetail to the shared video player binder. Rendering and action
 * building go through one renderer, so card, thumbnail and overlay taps yield the same action
 * type.
 */
class AbcInlineAmbientVideoPlayerComponentBinder(
    actionHandler: (ComponentAction) -> Unit,
    fragmentManager: FragmentManager,
    videoPlayerFocusManager: VideoPlayerFocusManager2,
    autoPlaySettingsRepository: AutoPlaySettings,
    scrollStateProvider: DefaultLazyContainerScrollStateProvider
) : VideoPlayerComponentBinder<InlineAmbientComponentDetail>(
    fragmentManager,
    videoPlayerFocusManager,
    autoPlaySettingsRepository,
    actionHandler,
    scrollStateProvider
) {
    /**
     * Built with the same actionHandler handed to the base class, so actions from the rendered
     * detail reach the same handler.
     */
    private val renderer = AbcInlineAmbientComponentDetailBinder(actionHandler)

    /**
     * This detail supplies no story id or byline to the player.
     */
    override val InlineAmbientComponentDetail.storyId: String? get() = null

    override val InlineAmbientComponentDetail.byline: String? get() = null

    override fun createComponentAction(cardData: ComponentData<InlineAmbientComponentDetail>): ComponentAction {
        return renderer.toComponentAction(cardData)
    }

    override val InlineAmbientComponentDetail.edgeToEdgeVideo get() = isEdgeToEdge

    /**
     * Fixed to AMBIENT for every detail, whatever its content.
     */
    override val InlineAmbientComponentDetail.immersiveType get() = ImmersiveType.AMBIENT

    @Composable
    override fun RenderMediaOverlay(
        componentData: ComponentData<InlineAmbientComponentDetail>,
        pausedAutoPlay: Boolean,
        modifier: Modifier,
        actionHandler: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit,
    ) {
        val isAutoPlayEnabled =
            !pausedAutoPlay &&
                !autoPlaySettingsRepository.isAutoPlayEnabled()
        renderer.renderMediaOverlay(
            modifier = modifier,
            componentData = componentData,
            pausedAutoPlay = isAutoPlayEnabled,
            onThumbnailTap = { onThumbnailClick.invoke(createComponentAction(componentData)) },
        )
    }

    @Composable
    override fun RenderComponentData(
        componentData: ComponentData<InlineAmbientComponentDetail>,
        pausedAutoPlay: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit,
    ) {
        renderer.renderVideoComponentDetail(
            componentData,
            onCardClick,
            onThumbnailClick
        )
    }

    override val InlineAmbientComponentDetail.videoPlayerAspectRatio: AspectRatio
        /**
         * The base reads this during composition; the detail's mediaRatio is returned unchanged.
         */
        @Composable get() {
            val res = mediaRatio
            return res
        }

    override val InlineAmbientComponentDetail.autoPlay: Boolean get() = inlineAutoplay

    /**
     * Constant for every detail, unlike autoPlay and noAd, which come from the detail's own
     * fields.
     */
    override val InlineAmbientComponentDetail.unMuteOnThumbnailTap: Boolean get() = false

    override val InlineAmbientComponentDetail.playInlineOnCardClick: Boolean get() = true

    override val InlineAmbientComponentDetail.noAd: Boolean get() = noAds

    override val InlineAmbientComponentDetail.showPlayerOnError: Boolean
        get() {
            return false
        }
}
