/*
 * Adapts enhanced cards to the shared video player binder by answering its per-card questions and
 * delegating card events and rendering. The constructor arguments go straight to
 * VideoPlayerComponentBinder. actionHandler also feeds an EnhancedStackedComponentBinder, which
 * builds the click action and draws the card. Each override reads a field of the card or returns a
 * fixed value: ads are off, there is no byline and the video is not edge to edge.
 */
package com.evtetec.prism.cards.compose.ui.video

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.VideoPlayerFocusManager2
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardType
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.compose.ui.EnhancedStackedComponentBinder
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollStateProvider

/**
 * Binder for Composable StackedVideo card
 */
internal class StackedVideoCardBinder(
    actionHandler: (ComponentAction) -> Unit,
    fragmentManager: FragmentManager,
    videoPlayerFocusManager: VideoPlayerFocusManager2,
    autoPlaySettingsRepository: AutoPlaySettings,
    scrollStateProvider: LazyContainerScrollStateProvider,
) :
    VideoPlayerComponentBinder<Card2.CardVariant.EnhancedCard>(
        fragmentManager = fragmentManager,
        videoPlayerFocusManager = videoPlayerFocusManager,
        autoPlaySettingsRepository = autoPlaySettingsRepository,
        actionHandler = actionHandler,
        scrollStateProvider = scrollStateProvider
    ) {

    /**
     * Actions built by this mapper go to the same handler that is passed to the superclass.
     */
    private val mapper = EnhancedStackedComponentBinder(
        actionHandler = actionHandler
    )

    /**
     * The player uses the card style's aspect ratio, read during composition.
     */
    override val Card2.CardVariant.EnhancedCard.videoPlayerAspectRatio: AspectRatio
        @Composable
        get() = when (this) {
            is Card2.CardVariant.EnhancedCard -> cardStyle.aspectRatio
        }

    /**
     * Only article cards expose a story id, taken from contentId; every other card type yields
     * null.
     */
    override val Card2.CardVariant.EnhancedCard.storyId: String?
        get() = when {
            this is Card2.CardVariant.EnhancedCard && type == CardType.ARTICLE -> contentId
            else -> null
        }

    override val Card2.CardVariant.EnhancedCard.noAd: Boolean
        get() = when (this) {
            is Card2.CardVariant.EnhancedCard -> true
        }

    override val Card2.CardVariant.EnhancedCard.byline: String?
        get() = when (this) {
            is Card2.CardVariant.EnhancedCard -> null
        }

    override val Card2.CardVariant.EnhancedCard.edgeToEdgeVideo: Boolean
        get() = when (this) {
            is Card2.CardVariant.EnhancedCard -> false
        }

    /**
     * Autoplay follows the card's own autoplay flag.
     */
    override val Card2.CardVariant.EnhancedCard.autoPlay: Boolean
        get() = when (this) {
            is Card2.CardVariant.EnhancedCard -> autoplay
        }

    override val Card2.CardVariant.EnhancedCard.playInlineOnCardClick: Boolean
        get() = tapToPlayInline

    /**
     * The mapper builds the action from the whole component data.
     */
    override fun createComponentAction(cardData: ComponentData<Card2.CardVariant.EnhancedCard>): ComponentAction {
        return mapper.buildCardEvent(cardData)
    }

    @Composable
    override fun RenderComponentData(
        componentData: ComponentData<Card2.CardVariant.EnhancedCard>,
        isFallbackThumbnail: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit
    ) {
        // The mapper receives the negation of isFallbackThumbnail, so a true value here reaches it
        // as false.
        mapper.renderEnhancedStackedComponent(
            componentData,
            !isFallbackThumbnail,
            onCardClick,
            onThumbnailClick
        )
    }
}
