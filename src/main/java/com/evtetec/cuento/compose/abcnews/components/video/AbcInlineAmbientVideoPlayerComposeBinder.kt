/*
 * Binds an inline ambient component detail to a video player by filling in the hooks of the shared
 * video binder, which creates the player view model and drives playback. Some playback flags come
 * from fields on the detail (autoplay, edge-to-edge, loop, no ads), while others are fixed here,
 * such as persistent controls and inline play on card click. The overlay, the static card content
 * and the click action are all delegated to one AbcInlineAmbientComponentDetailBinder. Thumbnail
 * taps on the overlay are turned into that binder's ComponentAction through createCard before
 * being passed on.
 */
package com.evtetec.cuento.compose.abcnews.components.video

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.evtetec.cuento.compose.abcnews.components.AbcInlineAmbientComponentDetailBinder
import com.evtetec.cuento.compose.abcnews.components.video.player.ImmersiveAndAmbientVideoPlayer
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.PlayMutedSource
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.core.composables.ThumbnailControl
import com.evtetec.media.ui.injection.PlayerViewModelProvider
import com.evtetec.model.abcnews.InlineAmbientComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ModelReference
import com.evtetec.model.media.Video2
import com.evtetec.navigation.DetailNavigator
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.video.VideoComposePlayerComponentBinder
import com.evtetec.prism.cards.compose.ui.video.getAspectRatioValue
import com.evtetec.prism.cards.compose.ui.video.controls.forwardControl
import com.evtetec.prism.cards.compose.ui.video.controls.immersiveStyle
import com.evtetec.prism.cards.compose.ui.video.controls.rewindControl
import kotlinx.collections.immutable.persistentListOf

class AbcInlineAmbientVideoPlayerComposeBinder(
    playerViewModelFactory: PlayerViewModelProvider,
    actionHandler: (action: ComponentAction) -> Unit,
    videoPlayerFocusManager: VideoPlayerFocusManager,
    autoPlaySettingsRepository: AutoPlaySettings,
    scrollStateProvider: DefaultLazyContainerScrollStateProvider,
    browserNavigator: DetailNavigator,
    disablePlaybackRepository: PlayMutedSource,
) : VideoComposePlayerComponentBinder<InlineAmbientComponentDetail>(
    playerViewModelFactory = playerViewModelFactory,
    videoPlayerFocusManager = videoPlayerFocusManager,
    autoPlaySettingsRepository = autoPlaySettingsRepository,
    actionHandler = actionHandler,
    scrollStateProvider = scrollStateProvider,
    browserNavigator = browserNavigator,
    uriFactory = null,
    disablePlaybackRepository = disablePlaybackRepository
) {

    /**
     * Built with the same action handler given to the superclass, so actions raised by card
     * rendering and by the player go to one place.
     */
    private val cardBinder = AbcInlineAmbientComponentDetailBinder(actionHandler)

    @Composable
    override fun RenderVideoPlayer(
        playerViewModel: FeatureViewModel,
        componentData: ComponentData<InlineAmbientComponentDetail>,
        modifier: Modifier
    ) {
        // Controls are listed in this order: the immersive style first, then rewind, then forward.
        val controlStyles = persistentListOf(
            immersiveStyle,
            rewindControl,
            forwardControl
        )
        ImmersiveAndAmbientVideoPlayer(
            playerViewModel,
            Modifier.fillMaxWidth()
                .wrapContentHeight(),
            controlStyles,
            thumbnail = ThumbnailControl(contentScale = ContentScale.FillHeight),
            aspectRatio = componentData.detail.videoPlayerAspectRatio.getAspectRatioValue()
        )
    }

    /**
     * Used by the media overlay below to build the action passed to onThumbnailClick.
     */
    fun createCard(cardData: ComponentData<InlineAmbientComponentDetail>): ComponentAction =
        cardBinder.toComponentAction(cardData)

    override val InlineAmbientComponentDetail.autoPlay: Boolean
        get() = inlineAutoplay

    /**
     * No byline is shown for this component.
     */
    override val InlineAmbientComponentDetail.byline: String?
        get() = null

    override val InlineAmbientComponentDetail.edgeToEdgeVideo: Boolean
        get() = isEdgeToEdge

    override val InlineAmbientComponentDetail.loop: Boolean
        get() = loopVideo

    override val InlineAmbientComponentDetail.noAd: Boolean
        get() = noAds

    override val InlineAmbientComponentDetail.persistentControls: Boolean
        get() = true

    override val InlineAmbientComponentDetail.playInlineOnCardClick: Boolean
        get() = true

    override val InlineAmbientComponentDetail.showThumbnailOnError: Boolean
        get() = true

    /**
     * No story id is supplied, unlike the fields read from the detail above.
     */
    override val InlineAmbientComponentDetail.storyId: String?
        get() = null

    /**
     * Yields null unless the model is an InstanceReference whose value is a Video2 that has a
     * thumbnail. Any other reference kind gives no thumbnail URL.
     */
    override val InlineAmbientComponentDetail.thumbnailUrl: String?
        get() = (model as? ModelReference.InstanceReference)
            ?.let { it.value as? Video2 }
            ?.thumbnail
            ?.ratioUrl

    override val InlineAmbientComponentDetail.unMuteOnThumbnailTap: Boolean
        get() = false


    override val InlineAmbientComponentDetail.videoPlayerAspectRatio: AspectRatio
        @Composable get() = mediatRatio

    override fun onPlayerViewModelCreated(playerViewModel: FeatureViewModel) {
        // Each newly created player view model gets this event once, right after the superclass
        // creates it.
        playerViewModel.sendEvent(AbcVideoNoOpAction)
    }

    override val InlineAmbientComponentDetail.zoomAndScale: Boolean
        get() = false

    @Composable
    override fun RenderMediaOverlay(
        componentData: ComponentData<InlineAmbientComponentDetail>,
        isStatic: Boolean,
        modifier: Modifier,
        actionHandler: (action: ComponentAction) -> Unit,
        onThumbnailClick: (action: ComponentAction) -> Unit
    ) {
        // The third argument is true only when the card is live and autoplay is off. For example,
        // isStatic = false with autoplay disabled gives true, while autoplay enabled or a static
        // card gives false.
        cardBinder.renderMediaOverlay(
            modifier,
            componentData,
            !isStatic &&
                    !autoPlaySettingsRepository.isAutoPlayEnabled()
        ) {
            // The overlay's click is not forwarded directly. It is replaced by the card action
            // built from the same componentData.
            onThumbnailClick.invoke(createCard(componentData))
        }
    }

    @Composable
    override fun RenderComponentData(
        componentData: ComponentData<InlineAmbientComponentDetail>,
        isStatic: Boolean,
        onCardClick: (action: ComponentAction) -> Unit,
        onThumbnailClick: (action: ComponentAction) -> Unit
    ) {
        // Static content ignores isStatic and passes both click callbacks straight to the card
        // binder.
        cardBinder.renderVideoComponentDetail(componentData, onCardClick, onThumbnailClick)
    }

}
