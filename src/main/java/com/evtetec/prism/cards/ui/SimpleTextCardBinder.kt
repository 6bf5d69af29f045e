package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.TextBinding
import io.reactivex.Observable

/**
 * [SimpleTextCardBinder]'s single responsibility is to bind details found within [Card2.AdCard.DekBlock] into the view
 */
public class SimpleTextCardBinder(view: View) : CardPresenter<Card2.AdCard.DekBlock> {
    /**
     * Bound once at construction; loadDetails only replaces the text.
     */
    private val binding: TextBinding = TextBinding.bind(view)

    override fun release() {
        super.release()
    }

    override fun loadDetails(cardData: ComponentData<Card2.AdCard.DekBlock>): Observable<ComponentAction> {
        binding.textView.text = cardData.detail.text

        // Simple text components require no additional observers so returning empty observable
        return Observable.empty()
    }
}
