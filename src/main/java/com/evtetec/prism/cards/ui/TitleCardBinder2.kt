/*
 * Binds an error group placeholder by showing the header's secondary text in the title view, which
 * is hidden when the header or text is absent.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.extensions.setTextOrHide
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.TwoTextBinding
import io.reactivex.Observable

/**
 * Generic Placeholder implementation
 */
class TitleCardBinder2(view: View) : CardPresenter<Card2.CardVariant.GroupPlaceholder.Error> {
    private val binding = TwoTextBinding.bind(view)

    override fun loadDetails(cardData: ComponentData<Card2.CardVariant.GroupPlaceholder.Error>): Observable<ComponentAction> {
        binding.title.setTextOrHide(cardData.detail.header?.secondaryText)
        // never() emits no actions and never completes, unlike an empty stream, which completes at
        // once.
        return Observable.never()
    }
}
