package com.evtetec.prism.cards.ui

import com.evtetec.extensions.throttleClicks
import com.evtetec.extensions.setTextOrHide
import com.evtetec.model.core.InlineAction
import com.evtetec.prism.card.Card2.CardVariant
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.ExpandedCardBinding
import com.evtetec.prism.cards.ui.helper.bindInlineActionLarge
import com.evtetec.prism.cards.ui.helper.bindMediaBadge
import com.evtetec.prism.cards.ui.helper.bindStateBadge
import com.evtetec.prism.cards.ui.helper.bindAvailabilityBadge
import com.evtetec.prism.cards.ui.helper.observeInlineActionLarge
import com.evtetec.prism.cards.ui.helper.delimitedDetailTags
import com.evtetec.prism.cards.ui.helper.loadThumbnail
import io.reactivex.Observable

/**
 * Binder for immersive/expanded card variants.
 * Handles binding of immersive card UI components.
 */
object ImmersiveCardBinder {

    /**
     * Delegates to the extension so the card's fields are read directly.
     */
    fun bindImmersive(
        binding: ExpandedCardBinding,
        cardData: ComponentData<CardVariant.EnhancedCard>,
    ): Observable<ComponentAction> = cardData.detail.bindImmersiveCard(binding, cardData)

    /**
     * Binds immersive card details to the UI.
     *
     * @param cardData The card data to bind
     * @param binding The view binding for the card
     * @return Observable of card actions
     */
    private fun CardVariant.EnhancedCard.bindImmersiveCard(
        binding: ExpandedCardBinding,
        cardData: ComponentData<CardVariant.EnhancedCard>,
    ): Observable<ComponentAction> {
        // Bind text content
        bindHeadline(primaryText, binding.title, titleLogoUrl, binding.arrow)

        // Load thumbnail with appropriate aspect ratio
        binding.image.loadThumbnail(thumbnail, deviceAspectRatio)

        binding.caption.setTextOrHide(secondaryText)
        bindAvailabilityBadge(availabilityBadge, binding.badge)

        bindMediaBadge(mediaBadge, binding.button)

        binding.toolbar.bindStateBadge(stateBadge)

        // The detail tag text is built from the whole card.
        binding.subtitle.setTextOrHide(this.delimitedDetailTags())

        // Fetched once so the inline view and its action stream use the same item.
        val primaryImage = getPrimaryImage()

        binding.footer.bindInlineActionLarge(primaryImage)

        // A debounced tap on the card and an inline action both arrive on this one stream.
        return Observable.merge(
            binding.root.throttleClicks()
                .map { buildHeadlineAction(cardData, it) },
            binding.footer.observeInlineActionLarge(primaryImage, cardData),
        )
    }

    /**
     * Builds a headline action for the card.
     *
     * @param cardData The card data
     * @param click The click event
     * @return A ComponentAction representing the headline click
     */
    private fun CardVariant.EnhancedCard.buildHeadlineAction(
        cardData: ComponentData<CardVariant.EnhancedCard>,
        click: Unit,
    ): ComponentAction =
        ComponentAction(
            action =
                ComponentAction.Action(
                    title = primaryText,
                    uri = tapAction,
                ),
            componentData = cardData,
        )

    /**
     * Picks the primary inline item from the card's action.
     *
     * @return The primary InlineAction, or null if not available
     */
    private fun CardVariant.EnhancedCard.getPrimaryImage(): InlineAction? = action?.inline?.firstOrNull()
}
