/*
 * Fills a label view with a localized prefix string followed by the card's primary text, and emits
 * no actions.
 */
package com.evtetec.prism.ui

import android.view.View
import com.evtetec.helper.app.StringHelper
import com.evtetec.prism.card.Card2
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.melrolio.prism.abcnews.AbcNewsStrings
import com.melrolio.prism.abcnews.databinding.LabelCardBinding
import io.reactivex.Observable

class LabelCardPresenter(
    private val view: View,
    private val stringHelper: StringHelper
) : CardPresenter<Card2.CardVariant.CondensedCard> {

    private val binding = LabelCardBinding.bind(view)

    override fun release() {
        super.release()
    }

    override fun loadDetails(cardData: ComponentData<Card2.CardVariant.CondensedCard>): Observable<ComponentAction> {
        // Plain concatenation with no separator, so any spacing must come from the prefix string;
        // the returned Observable.empty completes at once without events.
        binding.label.text = stringHelper.getString(AbcNewsStrings.labelPrefix) +  cardData.detail.primaryText
        return Observable.empty()
    }
}
