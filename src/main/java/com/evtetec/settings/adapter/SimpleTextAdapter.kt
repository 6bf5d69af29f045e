/*
 * Binds a SettingsItem to a two-text row, with the title in secondText and the subtitle in
 * firstText. The adapter does not check isEnabled, and every tap emits a CardTappedEvent with the
 * item.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.settings.ViewTypes
import com.evtetec.settings.data.SettingsItem
import com.evtetec.settings.databinding.TwoTextRowBinding
import io.reactivex.subjects.PublishSubject

class SimpleTextAdapter : BindingPinwheelItem<SettingsItem>() {
    override fun getLayoutId(): Int = ViewTypes.SIMPLE_TEXT

    override fun createBinding(view: View): ViewBinding {
        return TwoTextRowBinding.bind(view)
    }

    override fun bindView(viewBinder: ViewBinding, data: SettingsItem, cardCardEvent: PublishSubject<Event>) {
        require(viewBinder is TwoTextRowBinding)
        viewBinder.secondText.text = data.itemTitle
        viewBinder.firstText.text = data.itemSubTitle
        // Only null hides the subtitle; an empty string leaves firstText visible and blank.
        viewBinder.firstText.visibility =
                if (data.itemSubTitle == null) View.GONE else View.VISIBLE

        // The view argument passed on here plays no part in the emitted event, which carries only
        // the item.
        viewBinder.root.setOnClickListener { view -> emitClickEvent(cardCardEvent, data, view) }
    }

    private fun emitClickEvent(
            cardCardEvent: PublishSubject<Event>,
            data: SettingsItem,
            view: View
    ) {
        cardCardEvent.onNext(Event.CardTappedEvent(data))
    }
}
