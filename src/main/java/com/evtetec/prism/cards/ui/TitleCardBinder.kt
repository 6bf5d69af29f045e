/*
 * Binds a condensed card into a title layout. The primary text goes in the title and the joined
 * detail tags in the subtitle. Every click on the root becomes an action that carries the card's
 * primary text, its tap action and the original card data.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.CardTitleBinding
import com.evtetec.prism.cards.ui.helper.delimitedDetailTags
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

internal class TitleCardBinder(view: View) : CardPresenter<Card2.CardVariant.CondensedCard> {

    private val binding: CardTitleBinding =
        CardTitleBinding.bind(view)

    override fun loadDetails(cardData: ComponentData<Card2.CardVariant.CondensedCard>): Observable<ComponentAction> =
        binding.bindTitleCard(cardData)

    private fun CardTitleBinding.bindTitleCard(cardData: ComponentData<Card2.CardVariant.CondensedCard>): Observable<ComponentAction> {
        // let only names the detail as card. The click Observable built at the end is what the
        // function returns.
        return cardData.detail.let { card ->
            title.setTextAndVisibility(card.primaryText)

            subtitle.setTextAndVisibility(card.delimitedDetailTags())

            // Root clicks are not throttled here, unlike the root taps in DetailCardBinder, so
            // quick repeated taps each emit an action.
            root.clicks()
                .map {
                    ComponentAction(
                        ComponentAction.Action(card.primaryText, card.tapAction),
                        cardData
                    )
                }
        }
    }
}
