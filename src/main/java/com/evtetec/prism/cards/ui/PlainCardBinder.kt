/*
 * Binds a regular card into the plain card layout, leaving all view work and the returned action
 * stream to the bindCardLayout extension on its view binding.
 */
package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.CardLayoutBinding
import io.reactivex.Observable

internal class PlainCardBinder(view: View) : CardPresenter<Card2.CardVariant.RegularCard> {

    private val binding: CardLayoutBinding =
        CardLayoutBinding.bind(view)

    override fun loadDetails(cardData: ComponentData<Card2.CardVariant.RegularCard>): Observable<ComponentAction> =
        binding.bindCardLayout(cardData)
}
