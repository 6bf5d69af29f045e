/*
 * Binds a pull quote: the quote text goes to the title view and an attribution line to the
 * subtitle view, and no actions are produced.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.setTextAndVisibility
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.CardLayoutBinding2
import io.reactivex.Observable

/**
 * [QuoteCardBinder]'s single responsibility is to bind details found within [Card2.AdCard.PullQuote2]
 * into the view
 */
public class QuoteCardBinder(view: View) : CardPresenter<Card2.AdCard.PullQuote2> {

    private val binding: CardLayoutBinding2 = CardLayoutBinding2.bind(view)

    private fun bindAttribution(card: Card2.AdCard.PullQuote2) {
        // The title is appended after a comma only when it is non-blank: attribution "A" with
        // title "B" gives "A, B", and with a blank title just "A".
        val detail = StringBuilder()
            .append(card.attribution)
            .append(if (card.title.isNotBlank()) ", ${card.title}" else "")
            .toString()

        binding.subtitleText.setTextAndVisibility(detail)
    }

    override fun release() {
        super.release()
    }

    override fun loadDetails(cardData: ComponentData<Card2.AdCard.PullQuote2>): Observable<ComponentAction> {
        binding.run {
            val card = cardData.detail

            titleText.setTextAndVisibility(card.text)
            bindAttribution(card)
            // The empty stream completes at once, since a quote has nothing clickable.
            return Observable.empty()
        }
    }
}
