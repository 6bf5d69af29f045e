/*
 * Binds a SettingsItem to a row with an icon and two texts, showing the title in secondaryText and
 * an optional subtitle in primaryText. The icon follows isEnabled, and the subtitle view is hidden
 * when the subtitle is absent. The row's content description is built from both texts only after
 * their visibility is settled. Taps push a CardTappedEvent with the item into the event subject.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtetec.extensions.applyDefaultClickable
import com.evtetec.extensions.joinVisibleTexts
import com.evtetec.extensions.setVisibleOrInvisible
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.settings.ViewTypes
import com.evtetec.settings.data.SettingsItem
import com.evtetec.settings.databinding.IconTextPairBinding
import io.reactivex.subjects.PublishSubject

class ChevronTextAdapter : BindingPinwheelItem<SettingsItem>() {

    override fun getLayoutId(): Int = ViewTypes.CHEVRON_TEXT

    override fun createBinding(view: View): ViewBinding {
        return IconTextPairBinding.bind(view)
    }

    override fun bindView(
        viewBinder: ViewBinding,
        data: SettingsItem,
        cardCardEvent: PublishSubject<Event>
    ) {
        require(viewBinder is IconTextPairBinding)

        viewBinder.secondaryText.text = data.itemTitle

        // Handle chevron icon visibility based on enabled state
        viewBinder.icon.setVisibleOrInvisible(data.isEnabled)

        // Show the subtitle only when present
        data.itemSubTitle?.let {
            viewBinder.primaryText.text = it
            viewBinder.primaryText.visibility = View.VISIBLE
        } ?: run {
            viewBinder.primaryText.visibility = View.GONE
        }

        applyAccessibility(viewBinder)

        viewBinder.root.setOnClickListener { view -> emitClickEvent(cardCardEvent, data, view) }
    }

    private fun emitClickEvent(
        cardCardEvent: PublishSubject<Event>,
        data: SettingsItem,
        view: View
    ) {
        cardCardEvent.onNext(Event.CardTappedEvent(data))
    }

    private fun applyAccessibility(viewBinder: IconTextPairBinding) {
        // The title comes first and the subtitle second in the spoken description, which is why
        // this call follows the visibility changes above.
        val accessibilityDescription = listOf(viewBinder.secondaryText, viewBinder.primaryText).joinVisibleTexts()
        
        viewBinder.root.contentDescription = accessibilityDescription
        viewBinder.root.applyDefaultClickable()
    }
}
