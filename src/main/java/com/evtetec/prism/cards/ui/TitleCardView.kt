/*
 * Shows a single title text, marks it as an accessibility heading, and emits no actions. It
 * returns Observable.never(), so the stream neither emits nor completes.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.applyAccessibilityHeading
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.SingleTextBinding
import io.reactivex.Observable

internal class TitleCardView(view: View) : CardPresenter<Card2.AdCard.Title2> {
    private val binding = SingleTextBinding.bind(view)

    override fun loadDetails(cardData: ComponentData<Card2.AdCard.Title2>): Observable<ComponentAction> {
        binding.textView.applyAccessibilityHeading()
        binding.textView.text = cardData.detail.text

        return Observable.never()
    }
}
