/*
 * Binds a regular card into a compact card layout and returns the user actions it produces.
 * loadDetails hands off to bindImmersiveCard, which fills the thumbnail, headline or logo, badges,
 * detail tags and the large inline action from the card. It then merges throttled taps on the root
 * view with clicks on that inline action. The presenter keeps no state beyond the view binding, so
 * release() only calls the interface default.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.extensions.throttleClicks
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.CompactCardBinding
import com.evtetec.prism.cards.ui.helper.bindAvailabilityBadge
import com.evtetec.prism.cards.ui.helper.bindInlineActionLarge
import com.evtetec.prism.cards.ui.helper.bindMediaBadge
import com.evtetec.prism.cards.ui.helper.bindStateBadge
import com.evtetec.prism.cards.ui.helper.delimitedDetailTags
import com.evtetec.prism.cards.ui.helper.loadThumbnail
import com.evtetec.prism.cards.ui.helper.observeInlineActionLarge
import io.reactivex.Observable

class ImmersiveCardPresenter(view: View) : CardPresenter<Card2.CardVariant.RegularCard> {

    private val binding = CompactCardBinding.bind(view)

    override fun loadDetails(cardData: ComponentData<Card2.CardVariant.RegularCard>): Observable<ComponentAction> {
        return bindImmersiveCard(this.binding, cardData)
    }

    override fun release() {
        super.release()
    }

    private fun bindImmersiveCard(
        binding: CompactCardBinding,
        cardData: ComponentData<Card2.CardVariant.RegularCard>
    ): Observable<ComponentAction> {
        val card = cardData.detail

        // Thumbnail + aspect ratio
        binding.image.loadThumbnail(card.thumbnail, card.deviceAspectRatio)

        // Headline / title logo
        bindHeadline(card.primaryText, binding.title, card.titleLogoUrl, binding.arrow)

        // The media badge goes into the binding's button view and the state badge into its toolbar
        // view, as those views are named in the layout.
        bindMediaBadge(card.mediaBadge, binding.button)
        binding.toolbar.bindStateBadge(card.stateBadge)

        // Availability badge
        bindAvailabilityBadge(card.availabilityBadge, binding.badge)

        // Detail tags
        binding.subtitle.setTextAndVisibility(card.delimitedDetailTags())

        // Inline action
        val inlineAction = card.getFirstItem()
        // inlineAction is null when the card has no inline actions. The same value is passed to
        // both binding and observing, so clicks always match what is shown.
        binding.footer.bindInlineActionLarge(inlineAction)

        // Click actions
        val clickActions = binding.root
            .throttleClicks()
            .map { buildClickAction(card, cardData, it) }

        val inlineActionClicks = binding.footer.observeInlineActionLarge(inlineAction, cardData)

        // A subscriber receives root taps and inline action clicks on one stream, and disposing it
        // stops both sources.
        return Observable.merge(clickActions, inlineActionClicks)
    }

    /**
     * Every root tap maps to the same action, built from the card's primary text and tap action
     * together with the card data.
     */
    private fun buildClickAction(
        card: Card2.CardVariant.RegularCard,
        cardData: ComponentData<Card2.CardVariant.RegularCard>,
        it: Unit
    ) = ComponentAction(ComponentAction.Action(card.primaryText, card.tapAction), cardData)
}
