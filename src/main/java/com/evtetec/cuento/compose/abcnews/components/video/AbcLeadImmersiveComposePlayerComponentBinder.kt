/*
 * Connects the lead immersive video component detail to the shared video player binder base class.
 * It supplies that base class with playback flags, aspect ratios and three render hooks: the
 * player with immersive controls and a gradient, a static media overlay, and the card detail. One
 * AbcLeadImmersiveVideoComponentDetailBinder instance both draws the detail and builds the card
 * action that the overlay taps send. The player size and the overlay image size both come from
 * videoPlayerAspectRatio, so they depend on the same landscape check and resource flag.
 */
package com.evtetec.cuento.compose.abcnews.components.video

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.booleanResource
import com.evtetec.cuento.cfa.mapping.toImageAspectRatio
import com.evtetec.cuento.compose.abc.AbcIds
import com.evtetec.cuento.compose.abcnews.components.AbcLeadImmersiveVideoComponentDetailBinder
import com.evtetec.cuento.compose.abcnews.components.AbcImmersiveMediaOverlay
import com.evtetec.cuento.compose.abcnews.components.toAlignment
import com.evtetec.cuento.compose.abcnews.components.video.player.ImmersiveAndAmbientVideoPlayer
import com.evtetec.cuento.compose.abcnews.components.video.player.data.MediaGradientValues
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsThemeAccessor
import com.evtetec.cuento.compose.helper.isLandscape
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.PlayMutedSource
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.ui.buildingblocks.composables.Control
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.feature.core.composables.ThumbnailControl
import com.evtetec.media.ui.injection.PlayerViewModelProvider
import com.evtetec.model.abcnews.AbcLeadImmersiveVideoComponentDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ModelReference
import com.evtetec.model.media.Video2
import com.evtetec.navigation.DetailNavigator
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.helper.requireAspectRatio
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.video.VideoComposePlayerComponentBinder
import com.evtetec.prism.cards.compose.ui.video.getAspectRatioValue
import com.evtetec.prism.cards.compose.ui.video.controls.forwardControl
import com.evtetec.prism.cards.compose.ui.video.controls.immersiveStyle
import com.evtetec.prism.cards.compose.ui.video.controls.rewindControl
import kotlinx.collections.immutable.persistentListOf

/**
 * The unnamed null argument sits between browserNavigator and disablePlaybackRepository, so that
 * named argument has to stay in its position.
 */
class AbcLeadImmersiveComposePlayerComponentBinder(
    playerViewModelFactory: PlayerViewModelProvider,
    actionHandler: (ComponentAction) -> Unit,
    videoPlayerFocusManager: VideoPlayerFocusManager,
    autoPlaySettingsRepository: AutoPlaySettings,
    scrollStateProvider: DefaultLazyContainerScrollStateProvider,
    browserNavigator: DetailNavigator,
    disablePlaybackRepository: PlayMutedSource,
) : VideoComposePlayerComponentBinder<AbcLeadImmersiveVideoComponentDetail>(
    playerViewModelFactory = playerViewModelFactory,
    videoPlayerFocusManager = videoPlayerFocusManager,
    autoPlaySettingsRepository = autoPlaySettingsRepository,
    actionHandler = actionHandler,
    scrollStateProvider = scrollStateProvider,
    browserNavigator = browserNavigator,
    null,
    disablePlaybackRepository = disablePlaybackRepository,
) {

    /**
     * Gets the same actionHandler as the base class. RenderComponentData and cardActionFor both
     * use this one instance.
     */
    private val cardBinder = AbcLeadImmersiveVideoComponentDetailBinder(
        actionHandler = actionHandler,
    )

    /**
     * True for every video ratio except 9x16, including the Fit fallback. For example, a 16:9
     * video or a video with no ratio gives true, and a 9:16 video gives false.
     */
    override val AbcLeadImmersiveVideoComponentDetail.zoomAndScale: Boolean
        get() = videoAspectRatio != AspectRatio.Ratio._9x16

    /**
     * Reads the aspect ratio of the video itself, not the player. A null ratio (or a video not
     * loaded yet) is mapped as an empty string, and any result that is not an AspectRatio.Ratio
     * becomes Fit.
     */
    private val AbcLeadImmersiveVideoComponentDetail.videoAspectRatio: AspectRatio
        get() = ((content as? ModelReference.InstanceReference<*>)?.value as? Video2).let { video ->
            (video?.aspectRatio ?: "").toImageAspectRatio() as? AspectRatio.Ratio ?: AspectRatio.Fit
        }

    /**
     * Colours and padding come from the theme. The alignment comes from the overlay position and
     * falls back to Center when there is no overlay or the overlay has no position.
     */
    @Composable
    private fun mediaGradientValues(
        componentData: ComponentData<AbcLeadImmersiveVideoComponentDetail>
    ): MediaGradientValues = AbcNewsThemeAccessor.run {
        val gradientColors = colorScheme.immersiveMediaOverlay
        MediaGradientValues(
            alignment = componentData.detail.mediaOverlayContent?.overlayPosition?.toAlignment()
                ?: Alignment.Center,
            gradientVerticalPadding = style.immersiveVideoLeadCardStyle.gradientVerticalPadding,
            topColorList = gradientColors.topGradientColors,
            bottomColorList = gradientColors.bottomGradientColors,
            centeredGradientBackgroundColor = gradientColors.centeredGradientBackgroundColor
        )
    }

    @Composable
    override fun RenderVideoPlayer(
        playerViewModel: FeatureViewModel,
        componentData: ComponentData<AbcLeadImmersiveVideoComponentDetail>,
        modifier: Modifier,
    ) {
        // The immersive style, rewind and forward controls are handed to the player in this order.
        val controls = persistentListOf(
            immersiveStyle,
            rewindControl,
            forwardControl
        )
        // Because videoPlayerAspectRatio is read in composition, the player ratio follows the
        // current orientation and the fixed-ratio resource flag.
        val aspectRatio: Float = componentData.detail.videoPlayerAspectRatio.getAspectRatioValue()
        // FillHeight scales the thumbnail to the player height and keeps its proportions, so a
        // wider image can extend past the sides.
        val thumbnailControl: Control =
            ThumbnailControl(contentScale = ContentScale.FillHeight)

        ImmersiveAndAmbientVideoPlayer(
            viewModel = playerViewModel,
            modifier = modifier,
            controls = controls,
            thumbnail = thumbnailControl,
            aspectRatio = aspectRatio,
            gradientValues = mediaGradientValues(componentData)
        )
    }

    @Composable
    override fun RenderMediaOverlay(
        componentData: ComponentData<AbcLeadImmersiveVideoComponentDetail>,
        isStatic: Boolean,
        modifier: Modifier,
        actionHandler: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit
    ) {
        // With no overlay content, this hook draws nothing.
        val overlay = componentData.detail.mediaOverlayContent
        if (overlay != null) {
            // _9x16 is the fallback handed to requireAspectRatio, which matters in landscape
            // where videoPlayerAspectRatio is Fit.
            val imageAspectRatio = componentData.detail.videoPlayerAspectRatio.requireAspectRatio(
                    default = AspectRatio.Ratio._9x16
                )
            val imageModifier = modifier.aspectRatio(
                ratio = imageAspectRatio)
            // The play button appears only on a non-static card when autoplay is off. For example,
            // isStatic false with autoplay disabled shows it, and autoplay enabled hides it.
            val showPlayControl = !isStatic && !autoPlaySettingsRepository.isAutoPlayEnabled()
            // Each tap builds the card action again through cardActionFor. A CTA tap goes to
            // actionHandler, and a play tap goes to onThumbnailClick.
            AbcImmersiveMediaOverlay(
                mediaOverlayContent = overlay,
                modifier = imageModifier,
                showPlayButton = showPlayControl,
                onCtaClick = {
                    cardActionFor(componentData)?.let { actionHandler(it) }
                },
                onPlayClick = {
                    cardActionFor(componentData)?.let { onThumbnailClick(it) }
                }
            )
        }
    }

    @Composable
    override fun RenderComponentData(
        componentData: ComponentData<AbcLeadImmersiveVideoComponentDetail>,
        isStatic: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit
    ) {
        // Card clicks are dropped here. A null thumbnail action is filtered out before it reaches
        // onThumbnailClick.
        cardBinder.RenderAbcLeadImmersiveVideoComponentDetail(
            componentData = componentData,
            onCardClick = { /* do nothing */ },
            onThumbnailClick = { action -> action?.let(onThumbnailClick) }
        )
    }

    /**
     * Can return null. The root tap and the play control tap then do nothing.
     */
    fun cardActionFor(cardData: ComponentData<AbcLeadImmersiveVideoComponentDetail>): ComponentAction? = cardBinder.buildCardData(cardData)

    /**
     * Autoplay comes straight from the detail's inlineAutoplay flag.
     */
    override val AbcLeadImmersiveVideoComponentDetail.autoPlay: Boolean
        get() = inlineAutoplay

    override val AbcLeadImmersiveVideoComponentDetail.videoPlayerAspectRatio: AspectRatio
        @Composable get() {
            // booleanResource reads a configuration-dependent resource, so the result can differ
            // between device setups.
            val isOneColumnAbc = booleanResource(AbcIds.leadImmersiveFixedRatioId)
            val isOneColumn = isLandscape()

            // Order matters: landscape wins over the resource flag, so in landscape the player
            // ratio is Fit even when the resource flag is set.
            return when {
                isOneColumn -> AspectRatio.Fit
                // In portrait, a true flag gives 3x4 and a false flag falls through to the
                // detail's own mediaRatio.
                isOneColumnAbc -> AspectRatio.Ratio._3x4
                else -> mediaRatio
            }
        }

    /**
     * Looping follows the detail's loopVideo flag.
     */
    override val AbcLeadImmersiveVideoComponentDetail.loop: Boolean
        get() = loopVideo

    /**
     * Controls stay persistent for every instance of this component, whatever the detail holds.
     */
    override val AbcLeadImmersiveVideoComponentDetail.persistentControls: Boolean
        get() = true

    override val AbcLeadImmersiveVideoComponentDetail.edgeToEdgeVideo: Boolean
        get() = isEdgeToEdge

    /**
     * A thumbnail tap never unmutes. Since playInlineOnCardClick is true, a card click plays the
     * video inline instead.
     */
    override val AbcLeadImmersiveVideoComponentDetail.unMuteOnThumbnailTap: Boolean
        get() = false

    override val AbcLeadImmersiveVideoComponentDetail.playInlineOnCardClick: Boolean
        get() = true

    /**
     * Returns null when the content is not a resolved instance holding a Video2, or when that
     * video has no thumbnail.
     */
    override val AbcLeadImmersiveVideoComponentDetail.thumbnailUrl: String?
        get() {
            val video = content as? ModelReference.InstanceReference<*>
            return (video?.value as? Video2)?.thumbnail?.ratioUrl
        }

    /**
     * This component reports no story id, no byline and noAd as true, whatever the detail
     * contains.
     */
    override val AbcLeadImmersiveVideoComponentDetail.storyId: String?
        get() = null

    override val AbcLeadImmersiveVideoComponentDetail.noAd: Boolean
        get() = true

    override val AbcLeadImmersiveVideoComponentDetail.byline: String?
        get() = null

    /**
     * Every player view model receives AbcVideoNoOpAction as soon as the base class reports that
     * it was created.
     */
    override fun onPlayerViewModelCreated(playerViewModel: FeatureViewModel) {
        playerViewModel.sendEvent(AbcVideoNoOpAction)
    }
}
