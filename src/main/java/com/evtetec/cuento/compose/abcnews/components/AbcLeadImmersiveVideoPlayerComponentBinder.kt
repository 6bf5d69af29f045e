/*
 * Adapts an ABC lead immersive video detail to the shared video player binder by answering its
 * per-item questions: autoplay, edge-to-edge and no-ad flags come from the detail, while immersive
 * type, inline play on card click, error and unmute behaviour are fixed. The aspect ratio is
 * chosen from orientation and a boolean resource. Card actions and the fallback UI are delegated
 * to a detail binder that shares the same action handler. The overlay is drawn only when the
 * detail carries overlay content, and its taps are routed through a null-tolerant dispatch helper.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.booleanResource
import androidx.fragment.app.FragmentManager
import com.evtetec.cuento.compose.abc.AbcIds
import com.evtetec.cuento.compose.helper.isLandscape
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.VideoPlayerFocusManager2
import com.evtetec.media.common.video.model.ImmersiveType
import com.evtetec.model.abcnews.AbcLeadImmersiveVideoComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.video.getAspectRatioValue
import com.evtetec.prism.cards.compose.ui.video.VideoPlayerComponentBinder

class AbcLeadImmersiveVideoPlayerComponentBinder(
    actionHandler: (ComponentAction) -> Unit,
    fragmentManager: FragmentManager,
    videoPlayerFocusManager: VideoPlayerFocusManager2,
    autoPlaySettingsRepository: AutoPlaySettings,
    scrollStateProvider: DefaultLazyContainerScrollStateProvider,
) : VideoPlayerComponentBinder<AbcLeadImmersiveVideoComponentDetail>(
    fragmentManager,
    videoPlayerFocusManager,
    autoPlaySettingsRepository,
    actionHandler,
    scrollStateProvider,
) {
    /**
     * Single detail binder reused for both action creation and fallback rendering, so they build
     * actions the same way.
     */
    private val renderer = AbcLeadImmersiveVideoComponentDetailBinder(actionHandler)

    override fun isAutoPlay(detail: AbcLeadImmersiveVideoComponentDetail): Boolean {
        return detail.inlineAutoplay
    }

    /**
     * Drops null actions silently, so a card whose action cannot be built ignores taps instead of
     * calling the handler.
     */
    private fun dispatchAction(
        componentAction: ComponentAction?,
        actionHandler: ((ComponentAction) -> Unit),
    ) {
        componentAction?.let(actionHandler)
    }

    /**
     * No byline is supplied for this card type.
     */
    override fun getByline(detail: AbcLeadImmersiveVideoComponentDetail): String? {
        return null
    }

    override fun isEdgeToEdgeVideo(detail: AbcLeadImmersiveVideoComponentDetail): Boolean {
        return detail.isEdgeToEdge
    }

    override fun getImmersiveType(detail: AbcLeadImmersiveVideoComponentDetail): ImmersiveType {
        return ImmersiveType.IMMERSIVE
    }

    override fun isNoAd(detail: AbcLeadImmersiveVideoComponentDetail): Boolean {
        return detail.noAds
    }

    override fun isPlayInlineOnCardClick(detail: AbcLeadImmersiveVideoComponentDetail): Boolean {
        // Immersive video always plays inline
        return true
    }

    override fun showPlayerOnError(detail: AbcLeadImmersiveVideoComponentDetail): Boolean {
        return false
    }

    /**
     * No story id is supplied, so the base class receives null here.
     */
    override fun getStoryId(detail: AbcLeadImmersiveVideoComponentDetail): String? {
        return null
    }

    override fun unMuteOnThumbnailTap(detail: AbcLeadImmersiveVideoComponentDetail): Boolean {
        return false
    }

    @Composable
    override fun getVideoModel(detail: AbcLeadImmersiveVideoComponentDetail): AspectRatio {
        // Read in composition, so a resource change for the current configuration is picked up on
        // recomposition.
        val isAbc = booleanResource(AbcIds.leadImmersiveFixedRatioId)
        val isLandscape = isLandscape()
        // Orientation wins over the resource flag: in landscape the result is always 16x9; in
        // portrait with the flag true it is 3x4, and with the flag false the detail's own media
        // ratio is used.
        return if (isLandscape) {
            AspectRatio.Ratio._16x9
        } else if (isAbc) {
            AspectRatio.Ratio._3x4
        } else {
            detail.mediaRatio
        }
    }

    override fun createComponentAction(
        componentData: ComponentData<AbcLeadImmersiveVideoComponentDetail>,
    ): ComponentAction? {
        return renderer.buildCardData(componentData)
    }

    @Composable
    override fun renderComponent(
        componentData: ComponentData<AbcLeadImmersiveVideoComponentDetail>,
        isFeatured: Boolean,
        modifier: Modifier,
        actionHandler: ((ComponentAction) -> Unit),
        onThumbnailClick: ((ComponentAction) -> Unit),
    ) {
        // Without overlay content nothing is rendered at all.
        componentData.detail.mediaOverlayContent?.let {
            // The overlay is sized with the same ratio that the player uses, so both occupy the
            // same frame.
            AbcImmersiveMediaOverlay(
                mediaOverlayContent = it,
                modifier = modifier.aspectRatio(
                    getVideoModel(
                        componentData.detail
                    ).getAspectRatioValue()
                ),
                showPlayButton = !isFeatured && !autoPlaySettingsRepository.isAutoPlayEnabled(),
                onCtaClick = {
                    dispatchAction(
                        createComponentAction(componentData),
                        actionHandler,
                    )
                },
                onPlayClick = {
                    dispatchAction(
                        createComponentAction(
                            componentData,
                        ),
                        onThumbnailClick,
                    )
                },
            )
        }
    }

    @Composable
    override fun renderFallback(
        componentData: ComponentData<AbcLeadImmersiveVideoComponentDetail>,
        isFeatured: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: ((ComponentAction) -> Unit)?,
    ) {
        // A null thumbnail handler turns thumbnail taps into no-ops rather than forwarding them to
        // the card handler.
        renderer.RenderAbcLeadImmersiveVideoComponentDetail(
            componentData,
            onCardClick,
            { action -> onThumbnailClick?.let { dispatchAction(action, it) } },
        )
    }
}
