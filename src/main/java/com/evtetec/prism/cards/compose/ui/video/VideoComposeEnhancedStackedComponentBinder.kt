/*
 * Adapts the generic video player binder to enhanced cards by mapping card fields onto the player
 * settings the base class reads. All constructor dependencies go to the base class; only
 * actionHandler is also kept here. Non-video rendering and card-action building are delegated to a
 * shared EnhancedStackedComponentBinder. RenderVideoPlayer draws the player at the card's aspect
 * ratio and reports player events through that same action builder.
 */
package com.evtetec.prism.cards.compose.ui.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.PlayMutedSource
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.injection.PlayerViewModelProvider
import com.evtetec.model.core.AspectRatio
import com.evtetec.navigation.DetailNavigator
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2.CardVariant.EnhancedCard
import com.evtetec.prism.cards.compose.ui.EnhancedStackedComponentBinder
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollStateProvider
import kotlinx.coroutines.flow.filterIsInstance

class VideoComposeEnhancedStackedComponentBinder(
    playerViewModelFactory: PlayerViewModelProvider,
    videoPlayerFocusManager: VideoPlayerFocusManager,
    autoPlaySettingsRepository: AutoPlaySettings,
    private val actionHandler: (ComponentAction) -> Unit,
    scrollStateProvider: LazyContainerScrollStateProvider,
    browserNavigator: DetailNavigator?,
    uriFactory: VideoUriProvider?,
    featureFlags: VideoPlayerFeatureFlags,
    disablePlaybackRepository: PlayMutedSource,
) : VideoComposePlayerComponentBinder<EnhancedCard>(
    playerViewModelFactory,
    videoPlayerFocusManager,
    autoPlaySettingsRepository,
    actionHandler,
    scrollStateProvider,
    browserNavigator,
    uriFactory,
    featureFlags,
    disablePlaybackRepository,
) {

    /**
     * Given the same actionHandler, so actions raised by the renderer reach the same handler as
     * the ones forwarded from player events.
     */
    private val componentRenderer = EnhancedStackedComponentBinder(actionHandler = actionHandler)

    override val EnhancedCard.playInlineOnCardClick: Boolean get() = tapToPlayInline

    override val EnhancedCard.autoPlay: Boolean get() = autoplay

    /**
     * This and the following overrides are fixed for every enhanced card: no edge-to-edge layout,
     * no ad, controls always shown, no story id or byline, and no zoom.
     */
    override val EnhancedCard.edgeToEdgeVideo: Boolean get() = false

    override val EnhancedCard.noAd: Boolean get() = true

    override val EnhancedCard.persistentControls: Boolean get() = true

    /**
     * Null when the card has no thumbnail.
     */
    override val EnhancedCard.thumbnailUrl: String? get() = thumbnail?.url

    override val EnhancedCard.storyId: String? get() = null

    override val EnhancedCard.byline: String? get() = null

    override val EnhancedCard.zoomAndScale: Boolean get() = false

    override val EnhancedCard.videoPlayerAspectRatio: AspectRatio
        /**
         * Falls back to DEFAULT when the card style leaves the ratio unset; the getter is
         * composable, so it can only be read during composition.
         */
        @Composable get() = cardStyle.aspectRatio ?: AspectRatio.Ratio.DEFAULT

    @Composable
    override fun RenderVideoPlayer(
        playerViewModel: FeatureViewModel,
        componentData: ComponentData<EnhancedCard>,
        modifier: Modifier
    ) {
        // Read here, inside the composable, because the aspect-ratio getter is itself composable.
        val aspectRatio = componentData.detail.videoPlayerAspectRatio.getAspectRatioValue()
        StackedPrismPlayer(playerViewModel, aspectRatio, modifier)
        // Every player action from the view model is forwarded as this card's action
        LaunchedEffect(playerViewModel) {
            // Keyed on playerViewModel, so collection restarts only when the view model instance
            // changes; events that are not PlayerAction are dropped.
            playerViewModel.events
                .filterIsInstance<PlayerAction>()
                .collect {
                    // The event's content is ignored; the action depends only on componentData.
                    actionHandler(buildCardAction(componentData))
                }
        }
    }

    @Composable
    override fun RenderComponentData(componentData: ComponentData<EnhancedCard>, isDisabled: Boolean, onCardClick: (ComponentAction) -> Unit, onThumbnailClick: (ComponentAction) -> Unit) {
        // The negated flag is passed, so the renderer receives true when the card is enabled.
        componentRenderer.RenderEnhancedStackedComponent(
            componentData,
            !isDisabled,
            onCardClick,
            onThumbnailClick
        )
    }

    /**
     * Delegates to the renderer so player-driven actions are built the same way as the renderer's
     * card events.
     */
    fun buildCardAction(cardData: ComponentData<EnhancedCard>): ComponentAction =
        componentRenderer.buildCardEvent(cardData)

}
