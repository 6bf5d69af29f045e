/*
 * Binds a toggle row, showing the title and checked state. Each user change of the switch emits a
 * tap event carrying the item id and the new checked value.
 */
package com.evtetec.settings.adapter

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.settings.ViewTypes
import com.evtetec.settings.data.SettingsData
import com.evtetec.settings.data.ToggleContent
import com.evtetec.settings.databinding.TextSwitchBinding
import io.reactivex.subjects.PublishSubject

class SwitchRowAdapter : BindingPinwheelItem<ToggleContent>() {
    override fun getLayoutId(): Int = ViewTypes.textSwitch

    override fun createBinding(view: View): ViewBinding {
        return TextSwitchBinding.bind(view)
    }

    override fun bindView(viewBinder: ViewBinding, data: ToggleContent, cardCardEvent: PublishSubject<Event>) {
        require(viewBinder is TextSwitchBinding)
        with(viewBinder) {
            text.text = data.title
            // Links the label to the switch for accessibility.
            text.labelFor = switchControl.id
            // Drop the old listener so setting the checked state does not fire it
            switchControl.setOnCheckedChangeListener(null)
            // The state comes from the data's default value. The listener attached next sends, for
            // example, ToggleData(itemId, false) when the user turns the switch off.
            switchControl.isChecked = data.isDefaultValue
            // re-assign listener
            switchControl.setOnCheckedChangeListener { _, isChecked ->
                cardCardEvent.onNext(Event.CardTappedEvent(SettingsData.ToggleData(data.itemId, isChecked)))
            }
        }
    }
}
