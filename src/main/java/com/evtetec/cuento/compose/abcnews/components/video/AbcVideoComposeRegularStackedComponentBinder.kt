/*
 * Adapts regular stacked cards to the shared regular stacked video binder, delegating both the
 * card action and the card layout to an AbcRegularStackedComponentBinder built from the action
 * handler and image provider. Whether the video runs edge to edge is read from the card's tags,
 * and that same flag picks the clip shape of the player surface.
 */
package com.evtetec.cuento.compose.abcnews.components.video

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import com.evtetec.cuento.compose.abcnews.components.AbcRegularStackedComponentBinder
import com.evtetec.cuento.compose.theme.defaults.ShapeDefaults
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.PlayMutedSource
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.ui.injection.PlayerViewModelProvider
import com.evtetec.navigation.DetailNavigator
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.video.VideoComposeRegularStackedComponentBinder
import com.evtetec.prism.cards.compose.ui.video.VideoPlayerFeatureFlags
import com.evtetec.prism.cards.compose.ui.video.VideoUriProvider

class AbcVideoComposeRegularStackedComponentBinder(
    playerViewModelFactory: PlayerViewModelProvider,
    videoPlayerFocusManager: VideoPlayerFocusManager,
    autoPlaySettingsRepository: AutoPlaySettings,
    actionHandler: (action: ComponentAction) -> Unit,
    scrollStateProvider: LazyContainerScrollStateProvider,
    browserNavigator: DetailNavigator?,
    uriFactory: VideoUriProvider?,
    featureFlags: VideoPlayerFeatureFlags,
    disablePlaybackRepository: PlayMutedSource,
    abcImageResourceIdProvider: ImageProvider,
) : VideoComposeRegularStackedComponentBinder(
    playerViewModelFactory = playerViewModelFactory,
    videoPlayerFocusManager = videoPlayerFocusManager,
    autoPlaySettingsRepository = autoPlaySettingsRepository,
    actionHandler = actionHandler,
    scrollStateProvider = scrollStateProvider,
    browserNavigator = browserNavigator,
    uriFactory = uriFactory,
    featureFlags = featureFlags,
    disablePlaybackRepository = disablePlaybackRepository
) {
    /**
     * Holds the image provider, which the superclass is not given, so image resources for these
     * cards are resolved only through this binder.
     */
    private val componentBinder = AbcRegularStackedComponentBinder(
        actionHandler, abcImageResourceIdProvider
    )

    override fun createCard(cardData: ComponentData<Card2.CardVariant.RegularCard>): ComponentAction =
        componentBinder.toCardModel(cardData)

    /**
     * The card counts as edge-to-edge only when its tags contain "decoration:edgeToEdge". A card
     * with no tags gives false.
     */
    override val Card2.CardVariant.RegularCard.edgeToEdgeVideo: Boolean
        get() = tags.contains("decoration:edgeToEdge")

    /**
     * Built on edgeToEdgeVideo so the shape always matches the edge-to-edge decision: an
     * edge-to-edge card gets square corners and any other card gets the medium rounded shape.
     */
    override val Card2.CardVariant.RegularCard.playerSurfaceClip: Shape
        get() = if (edgeToEdgeVideo) ShapeDefaults.zeroCornerShape else ShapeDefaults.mediumShape

    @Composable
    override fun RenderComponentData(
        componentData: ComponentData<Card2.CardVariant.RegularCard>,
        isStatic: Boolean,
        onCardClick: (action: ComponentAction) -> Unit,
        onThumbnailClick: (action: ComponentAction) -> Unit
    ) {
        // The inverted flag is true when the card is not static, and both click callbacks are
        // passed through unchanged.
        componentBinder.renderRegularStackedComponent(
            componentData, !isStatic, onCardClick, onThumbnailClick
        )
    }
}
