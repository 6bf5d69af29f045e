/*
 * Binds a SettingsItem to an icon-and-text row. The title fills the text view, the icon's
 * visibility follows isEnabled, and any tap sends a CardTappedEvent with the item into the event
 * subject.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtetec.extensions.setVisibleOrInvisible
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.settings.ViewTypes
import com.evtetec.settings.data.SettingsItem
import com.evtetec.settings.databinding.IconTextBinding
import io.reactivex.subjects.PublishSubject

class ChevronAdapter : BindingPinwheelItem<SettingsItem>() {
    override fun getLayoutId(): Int = ViewTypes.CHEVRON

    override fun createBinding(view: View): ViewBinding {
        return IconTextBinding.bind(view)
    }

    override fun bindView(viewBinder: ViewBinding, data: SettingsItem, cardCardEvent: PublishSubject<Event>) {
        require(viewBinder is IconTextBinding)
        viewBinder.text.text = data.itemTitle
        viewBinder.icon.setVisibleOrInvisible(data.isEnabled)

        // The listener is attached whatever isEnabled is, so disabled items still emit taps; only
        // the icon reflects the flag.
        viewBinder.root.setOnClickListener { emitClickEvent(cardCardEvent, data, it) }
    }

    private fun emitClickEvent(cardCardEvent: PublishSubject<Event>, data: SettingsItem, view: View) {
        cardCardEvent.onNext(Event.CardTappedEvent(data))
    }
}
