/*
 * Binds regular cards to the fragment-based video player binder, reusing a stacked card binder
 * both to build card actions and to render the fallback. Card fields supply autoplay, inline play
 * on tap and the edge-to-edge decision. Byline and story id are always null, and isNoAd is always
 * true.
 */
package com.evtetec.prism.cards.compose.ui.video

import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentManager
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.VideoPlayerFocusManager2
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2.CardVariant
import com.evtetec.prism.cards.compose.ui.RegularStackedComponentBinder2
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollStateProvider

open class VideoRegularStackedComponentBinder(
    actionHandler: (action: ComponentAction) -> Unit,
    fragmentManager: FragmentManager,
    videoPlayerFocusManager: VideoPlayerFocusManager2,
    autoPlaySettingsRepository: AutoPlaySettings,
    scrollStateProvider: LazyContainerScrollStateProvider
) : VideoPlayerComponentBinder<CardVariant.RegularCard>(
    fragmentManager = fragmentManager,
    videoPlayerFocusManager = videoPlayerFocusManager,
    autoPlaySettingsRepository = autoPlaySettingsRepository,
    actionHandler = actionHandler,
    scrollStateProvider = scrollStateProvider,
) {
    private val regularStackedBinder = RegularStackedComponentBinder2(actionHandler = actionHandler)

    /**
     * Delegates to the stacked binder, and the result may be null.
     */
    override fun createComponentAction(cardData: ComponentData<CardVariant.RegularCard>): ComponentAction? =
        regularStackedBinder.buildCardAction(cardData)

    @Composable
    override fun getVideoModel(card: CardVariant.RegularCard): AspectRatio = card.cardStyle.aspectRatio ?: AspectRatio.Ratio.DEFAULT

    @Composable
    override fun renderFallback(
        componentData: ComponentData<CardVariant.RegularCard>,
        isPlayDisabled: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: ((ComponentAction) -> Unit)?
    ) {
        // The second argument is the negation of isPlayDisabled, so true becomes false.
        regularStackedBinder.renderRegularStackedComponent(
            componentData,
            !isPlayDisabled,
            onCardClick,
            { onThumbnailClick?.invoke(it) }
        )
    }

    override fun isAutoPlay(card: CardVariant.RegularCard): Boolean = card.autoplay

    override fun getByline(card: CardVariant.RegularCard): String? = null

    /**
     * Edge-to-edge is decided only by whether the card's tags contain decoration:edgeToEdge.
     */
    override fun isEdgeToEdgeVideo(card: CardVariant.RegularCard): Boolean = card.tags.contains("decoration:edgeToEdge")

    /**
     * Ads are never requested for regular cards.
     */
    override fun isNoAd(card: CardVariant.RegularCard): Boolean = true

    override fun isPlayInlineOnCardClick(card: CardVariant.RegularCard): Boolean =
        card.tapToPlayInline

    /**
     * Like the byline, no story id is ever supplied.
     */
    override fun getStoryId(card: CardVariant.RegularCard): String? = null

}
