package com.evtetec.prism.cards.ui

import android.view.View
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.evtetec.prism.cards.databinding.ExpandedCardBinding
import io.reactivex.Observable

/**
 * [ActionCardBinder]'s single responsibility is to bind the buttons from each call to action
 * and to map it back to the app as a [ComponentAction.Action]
 */
public class ActionCardBinder(view: View) : CardPresenter<Card2.CardVariant.EnhancedCard> {
    /**
     * Bound once at construction and reused on every loadDetails.
     */
    private val binding: ExpandedCardBinding = ExpandedCardBinding.bind(view)

    override fun release() {
        super.release()
    }

    override fun loadDetails(cardData: ComponentData<Card2.CardVariant.EnhancedCard>): Observable<ComponentAction> {
        // All view binding and action mapping happen in bindImmersive, whose stream is returned as
        // is.
        return ImmersiveCardBinder.bindImmersive(binding, cardData)
    }
}
