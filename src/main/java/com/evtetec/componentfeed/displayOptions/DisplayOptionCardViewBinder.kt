/*
 * Binds one display option row and turns its clicks into selection actions. loadDetails shows the
 * item id, shows the checkmark only when the row's option equals the selected one, and maps every
 * root view click to a ComponentAction carrying a URI built from the target plus the option's
 * value.
 */
package com.evtetec.componentfeed.displayOptions

import android.net.Uri
import android.view.View
import com.evtetec.componentfeed.databinding.ComponentFeedHeaderBinding
import com.evtetec.extensions.setVisibilityWithCallback
import com.evtetec.prism.card.CardPresenter
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentData
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

internal class DisplayOptionCardViewBinder(
    view: View
) : CardPresenter<DisplayOptionItem> {

    private val binding = ComponentFeedHeaderBinding.bind(view)

    override fun release() {
        super.release()
    }

    override fun loadDetails(
        cardData: ComponentData<DisplayOptionItem>
    ): Observable<ComponentAction> {
        binding.headerText.text = cardData.detail.id
        binding.displayOptionItemCheckmark.setVisibilityWithCallback(cardData.detail.displayOption == cardData.detail.selectedDisplayOption)
        // No separator is added, so the target must already end where the option value belongs.
        val uri: Uri = Uri.parse(cardData.detail.target + cardData.detail.displayOption.value)
        val clicks = binding.root.clicks()
        val mapper: (Unit) -> ComponentAction = { createSelectionAction(uri, cardData, it) }

        return clicks.map { mapper(it) }
    }

    private fun createSelectionAction(
        uri: Uri,
        componentData: ComponentData<DisplayOptionItem>,
        it: Unit
    ): ComponentAction {
        return ComponentAction(
            ComponentAction.Action(uri = uri),
            componentData
        )
    }
}
