/*
 * Presents a byline card by putting the detail's override text into a single text view, which
 * setTextAndVisibility shows or hides; the card has no interactive parts.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.TextViewBinding
import io.reactivex.Observable

internal class ByLineCardPresenter(view: View) : CardPresenter<Card2.AdCard.Byline2> {

    private val binding = TextViewBinding.bind(view)

    override fun loadDetails(cardData: ComponentData<Card2.AdCard.Byline2>): Observable<ComponentAction> {
        val detail = cardData.detail

        with(binding.textView) {
            setTextAndVisibility(detail.override)
        }

        // Empty completes at once, so this card adds no actions to any stream it is merged into.
        return Observable.empty()
    }
}
