/*
 * Adapts inline ambient component details to a shared video player binder. The constructor passes
 * the fragment manager, focus manager, autoplay settings, action handler and scroll state provider
 * to the base class. Each per-item question is answered from a detail field or a fixed value. All
 * drawing and action creation go through one detail binder built from the same action handler.
 */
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
     * A single renderer serves the overlay, the fallback and action creation, so a tap produces
     * the same action whichever view is shown.
     */
    private val renderer = AbcInlineAmbientComponentDetailBinder(actionHandler)

    /**
     * No story id or byline is supplied for ambient items.
     */
    override fun getStoryId(data: InlineAmbientComponentDetail): String? = null

    override fun getByline(data: InlineAmbientComponentDetail): String? = null

    /**
     * This action is also built for each thumbnail tap in renderComponent.
     */
    override fun createComponentAction(cardData: ComponentData<InlineAmbientComponentDetail>): ComponentAction {
        return renderer.toComponentAction(cardData)
    }

    override fun isEdgeToEdgeVideo(data: InlineAmbientComponentDetail) = data.isEdgeToEdge

    /**
     * Every item of this binder reports the ambient immersive type, whatever its data.
     */
    override fun getImmersiveType(data: InlineAmbientComponentDetail) = ImmersiveType.AMBIENT

    @Composable
    override fun renderComponent(
        componentData: ComponentData<InlineAmbientComponentDetail>,
        pausedAutoPlay: Boolean,
        modifier: Modifier,
        actionHandler: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit,
    ) {
        // Despite its name, this is true when playback should stay paused. For example,
        // pausedAutoPlay false with the setting on gives false; either input set to paused gives
        // true.
        val isAutoPlayEnabled =
            pausedAutoPlay ||
                !autoPlaySettingsRepository.isAutoPlayEnabled()
        // The combined flag goes in as the overlay's pause state.
        renderer.renderMediaOverlay(
            modifier = modifier,
            componentData = componentData,
            pausedAutoPlay = isAutoPlayEnabled,
            onThumbnailTap = { onThumbnailClick.invoke(createComponentAction(componentData)) },
        )
    }

    @Composable
    override fun renderFallback(
        componentData: ComponentData<InlineAmbientComponentDetail>,
        pausedAutoPlay: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: ((ComponentAction) -> Unit)?,
    ) {
        // The caller's pausedAutoPlay is not used here, since the detail view takes only the two
        // click handlers.
        renderer.renderVideoComponentDetail(
            componentData,
            onCardClick,
            onThumbnailClick
        )
    }

    /**
     * The base reads this during composition; the detail's mediatRatio is returned unchanged.
     */
    @Composable
    override fun getVideoModel(cardData: InlineAmbientComponentDetail): AspectRatio {
        return cardData.mediatRatio
    }

    /**
     * Autoplay and ad suppression come straight from the detail's own flags.
     */
    override fun isAutoPlay(data: InlineAmbientComponentDetail): Boolean = data.inlineAutoplay

    /**
     * Fixed policy: a thumbnail tap never unmutes, a card click plays inline, and no player is
     * shown after an error.
     */
    override fun unMuteOnThumbnailTap(data: InlineAmbientComponentDetail): Boolean = false

    override fun isPlayInlineOnCardClick(data: InlineAmbientComponentDetail): Boolean = true

    override fun isNoAd(data: InlineAmbientComponentDetail): Boolean = data.noAds

    override fun showPlayerOnError(data: InlineAmbientComponentDetail): Boolean {
        return false
    }
}
