/*
 * Binds an enhanced card into a guided-card layout by passing all view work and click handling to
 * bindCardContent on the binding; loadDetails returns that call's action stream unchanged.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.GuidedCardBinding
import io.reactivex.Observable

internal class WrapperCardPresenter(view: View) : CardPresenter<Card2.CardVariant.EnhancedCard> {
    private val binding = GuidedCardBinding.bind(view)

    override fun loadDetails(cardData: ComponentData<Card2.CardVariant.EnhancedCard>): Observable<ComponentAction> =
        binding.bindCardContent(cardData)
}
