/*
 * Adapts the Compose video-player binder to regular cards shown in the stacked layout, passing
 * every constructor dependency straight to the base class. The extension overrides read autoplay,
 * inline play on tap, thumbnail URL and aspect ratio from the card. They fix byline and story id
 * to null, noAd and persistent controls to true and zoomAndScale to false. renderPlayer draws a
 * StackedPrismPlayer sized from the card thumbnail's aspect ratio. While the same view model is in
 * place, it turns each PlayerAction event into a card action for actionHandler, followed by a
 * close request.
 */
package com.evtetec.prism.cards.compose.ui.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.PlayMutedSource
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.ui.buildingblocks.actions.DismissReason
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.actions.PlayerActions
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.injection.PlayerViewModelProvider
import com.evtetec.navigation.DetailNavigator
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2.CardVariant
import com.evtetec.prism.cards.compose.ui.RegularStackedComponentBinder
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollStateProvider
import kotlinx.coroutines.flow.filterIsInstance

open class VideoComposeRegularStackedComponentBinder(
    playerViewModelFactory: PlayerViewModelProvider,
    videoPlayerFocusManager: VideoPlayerFocusManager,
    autoPlaySettingsRepository: AutoPlaySettings,
    private val actionHandler: (action: ComponentAction) -> Unit,
    scrollStateProvider: LazyContainerScrollStateProvider,
    browserNavigator: DetailNavigator?,
    uriFactory: VideoUriProvider?,
    featureFlags: VideoPlayerFeatureFlags,
    disablePlaybackRepository: PlayMutedSource,
) : VideoComposePlayerComponentBinder<CardVariant.RegularCard>(
    playerViewModelFactory = playerViewModelFactory,
    videoPlayerFocusManager = videoPlayerFocusManager,
    autoPlaySettingsRepository = autoPlaySettingsRepository,
    actionHandler = actionHandler,
    scrollStateProvider = scrollStateProvider,
    browserNavigator = browserNavigator,
    uriFactory = uriFactory,
    featureFlags = featureFlags,
    disablePlaybackRepository = disablePlaybackRepository,
) {
    private val regularStackedBinder = RegularStackedComponentBinder(actionHandler = actionHandler)

    override fun CardVariant.RegularCard.autoPlay() = autoplay

    override fun CardVariant.RegularCard.byline() = null

    @Composable
    override fun renderPlayer(
        playerViewModel: FeatureViewModel,
        componentData: ComponentData<CardVariant.RegularCard>,
        modifier: Modifier,
    ) {
        // The target ratio is worked out from a thumbnail built from the card's detail, not from
        // cardStyle.aspectRatio.
        StackedPrismPlayer(
            playerViewModel = playerViewModel,
            target = getAspectRatioValue(createThumbnail(componentData.detail)),
            modifier = modifier,
        )

        // Any player action forwards the card action and closes the player.
        LaunchedEffect(playerViewModel) {
            // Keyed on playerViewModel, the collector restarts when a different view model arrives
            // and is cancelled when this leaves composition. Only one collector runs per view
            // model, so each action is forwarded once.
            playerViewModel.events
                .filterIsInstance<PlayerAction>()
                .collect {
                    // The card action is handed to actionHandler first, and only then is the close
                    // event sent, with reason NAVIGATION_SAME_CONTENT.
                    actionHandler(createComponentAction(componentData))
                    playerViewModel.sendEvent(
                        PlayerActions.CloseAction(
                            DismissReason.NAVIGATION_SAME_CONTENT
                        )
                    )
                }
        }
    }

    /**
     * These values are fixed for every regular card, whatever its content: noAd and persistent
     * controls always true.
     */
    override fun CardVariant.RegularCard.noAd() = true

    override fun CardVariant.RegularCard.persistentControls() = true

    override fun CardVariant.RegularCard.playInlineOnCardClick() = tapToPlayInline

    override fun CardVariant.RegularCard.storyId() = null

    override fun CardVariant.RegularCard.thumbnailUrl() = thumbnail?.url

    /**
     * This is composable because the base declares it that way; the card style's ratio is returned
     * as is, with no default applied here.
     */
    @Composable
    override fun CardVariant.RegularCard.aspectRatio() = cardStyle.aspectRatio

    /**
     * Zoom and scale stay off for every card.
     */
    override fun CardVariant.RegularCard.zoomAndScale() = false

    /**
     * Called by the renderPlayer collector once for each PlayerAction. It is open so a subclass
     * can supply its own action.
     */
    open fun createComponentAction(cardData: ComponentData<CardVariant.RegularCard>): ComponentAction =
        throw NullPointerException()
}
