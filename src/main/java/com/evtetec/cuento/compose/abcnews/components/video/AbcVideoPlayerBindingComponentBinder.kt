/*
 * Connects ABC video component details to the shared VideoPlayerComponentBinder, which asks this
 * class per item for its settings and fallback rendering. Most answers are read straight from
 * fields of AbcVideoComponentDetail. isNoAd always returns false, and isPlayInlineOnCardClick
 * always returns true. The one action handler goes to both the superclass and the private helper
 * binder, so actions from the player and from the fallback card reach the same handler. The aspect
 * ratio is worked out during composition from the current orientation.
 */
package com.evtetec.cuento.compose.abcnews.components.video

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import com.evtetec.cuento.compose.abcnews.components.AbcVideoComponentBinder
import com.evtetec.cuento.compose.helper.isLandscape
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.VideoPlayerFocusManager2
import com.evtetec.model.abcnews.AbcVideoComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.video.VideoPlayerComponentBinder

/**
 * Adapts ABC video details to the shared video player binder. Card models and rendering are
 * delegated to AbcVideoComponentBinder, which shares the same action handler.
 */
class AbcVideoPlayerBindingComponentBinder(
    actionHandler: (ComponentAction) -> Unit,
    fragmentManager: FragmentManager,
    videoPlayerFocusManager: VideoPlayerFocusManager2,
    autoPlaySettingsRepository: AutoPlaySettings,
    scrollStateProvider: DefaultLazyContainerScrollStateProvider,
) :
    VideoPlayerComponentBinder<AbcVideoComponentDetail>(
        fragmentManager,
        videoPlayerFocusManager,
        autoPlaySettingsRepository,
        actionHandler,
        scrollStateProvider,
    ) {
    /**
     * Created once per binder instance, so every item and every recomposition reuses the same
     * helper.
     */
    private val binder = AbcVideoComponentBinder(actionHandler)

    /**
     * The nullable return type lets the helper's card model pass through unchanged.
     */
    override fun createComponentAction(cardData: ComponentData<AbcVideoComponentDetail>): ComponentAction? = binder.buildCardModel(cardData)

    @Composable
    override fun renderFallback(
        componentData: ComponentData<AbcVideoComponentDetail>,
        isReversed: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: ((ComponentAction) -> Unit)?,
    ) {
        // The helper gives its thumbnail callback a nullable action, so a thumbnail tap does
        // nothing when either that action or onThumbnailClick is null.
        binder.RenderAbcVideoComponentDetail(componentData, onCardClick) { action ->
            action?.let { onThumbnailClick?.invoke(it) }
        }
    }

    override fun isAutoPlay(data: AbcVideoComponentDetail): Boolean =
        data.inlineAutoplay

    override fun getByline(data: AbcVideoComponentDetail): String? =
        data.containerByline

    override fun isEdgeToEdgeVideo(data: AbcVideoComponentDetail): Boolean =
        data.isEdgeToEdge

    override fun isNoAd(data: AbcVideoComponentDetail): Boolean =
        false

    override fun isPlayInlineOnCardClick(data: AbcVideoComponentDetail): Boolean =
        true

    /**
     * The story id is the detail's container id, not an id of the video itself.
     */
    override fun getStoryId(data: AbcVideoComponentDetail): String? =
        data.containerId

    @Composable
    override fun getVideoModel(cardData: AbcVideoComponentDetail): AspectRatio {
        val isLandscape = isLandscape()

        // Video player always uses a fixed aspect ratio in landscape
        return if (isLandscape) {
            AspectRatio.Ratio._16x9
        } else {
            // In portrait, the media's own aspect ratio is kept (16:9 when it has none).
            cardData.mediaAspectRatio ?: AspectRatio.Ratio.DEFAULT
        }
    }
}
