/*
 * Connects regular-card data to the shared RegularStackedBinder video base, which handles the
 * player, focus, autoplay and scroll state. Card-model creation and drawing go to a private
 * AbcRegularStackedComponentBinder. That helper receives the same action handler plus the image
 * provider. The image provider goes only to the helper, and the video dependencies go only to the
 * superclass.
 */
package com.evtetec.cuento.compose.abcnews.components.video

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.fragment.app.FragmentManager
import com.evtetec.cuento.compose.abcnews.components.AbcRegularStackedComponentBinder
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.VideoPlayerFocusManager2
import com.evtetec.practical.provider.ImageProvider
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.card.Card2
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollStateProvider
import com.evtetec.prism.cards.compose.ui.video.RegularStackedBinder

@Stable
class AbcVideoRegularStackedComponentBinder(
    actionHandler: (ComponentAction) -> Unit,
    fragmentManager: FragmentManager,
    videoPlayerFocusManager: VideoPlayerFocusManager2,
    autoPlaySettingsRepository: AutoPlaySettings,
    scrollStateProvider: LazyContainerScrollStateProvider,
    abcImageResourceIdProvider: ImageProvider,
) : RegularStackedBinder(
    actionHandler,
    fragmentManager,
    videoPlayerFocusManager,
    autoPlaySettingsRepository,
    scrollStateProvider,
) {

    private val binder = AbcRegularStackedComponentBinder(actionHandler, abcImageResourceIdProvider)

    /**
     * The return type is non-null, so every card gets an action.
     */
    override fun createComponentAction(cardData: ComponentData<Card2.CardVariant.RegularCard>): ComponentAction = binder.toCardModel(cardData)

    @Composable
    override fun RenderComponentData(
        componentData: ComponentData<Card2.CardVariant.RegularCard>,
        isReversed: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit,
    ) {
        // The helper receives the inverse flag, so a card that is not reversed is passed as true.
        binder.renderRegularStackedComponent(componentData, !isReversed, onCardClick, onThumbnailClick)
    }
}
