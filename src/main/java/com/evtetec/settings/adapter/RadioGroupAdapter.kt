/*
 * Builds a radio group from an OptionContent and reports the chosen option. Each bind clears the
 * group's listener and rebuilds one button per settings option, using the option's numeric id as
 * the view id. It checks the button whose value equals defaultKey, then reattaches a listener that
 * maps the checked id back to its option and emits an OptionsData event.
 */
package com.evtetec.settings.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup
import androidx.viewbinding.ViewBinding
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.settings.ViewTypes
import com.evtetec.settings.data.OptionContent
import com.evtetec.settings.data.SettingsData
import com.evtetec.settings.databinding.RadioButtonBinding
import com.evtetec.settings.databinding.RadioGroupBinding
import io.reactivex.subjects.PublishSubject

class RadioGroupAdapter : BindingPinwheelItem<OptionContent>() {
    override fun getLayoutId(): Int = ViewTypes.RADIO_GROUP

    override fun createBinding(view: View): ViewBinding {
        return RadioGroupBinding.bind(view)
    }

    override fun bindView(viewBinder: ViewBinding, data: OptionContent, cardCardEvent: PublishSubject<Event>) {
        require(viewBinder is RadioGroupBinding)
        // Detached before rebuilding, so that adding the pre-checked default button does not fire
        // a listener and emit a selection during bind.
        viewBinder.radioGroup.setOnCheckedChangeListener(null)
        populateRadioButtons(data, viewBinder)
        viewBinder.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            emitSelectionEvent(cardCardEvent, data, group, checkedId)
        }
    }

    private fun emitSelectionEvent(
        cardCardEvent: PublishSubject<Event>,
        data: OptionContent,
        group: RadioGroup?,
        checkedId: Int
    ) {
        // Finds the option by comparing its optionId with the checked view id as text; view id 7
        // matches optionId "7".
        val optionsData = SettingsData.OptionsData(
            data.id,
            data.settingsOptions?.firstOrNull { it.optionId == "$checkedId" }?.value.toString()
        )
        cardCardEvent.onNext(Event.CardTappedEvent(optionsData))
    }

    private fun populateRadioButtons(
        data: OptionContent,
        binding: RadioGroupBinding
    ) {
        with(binding.radioGroup) {
            removeAllViews()
            data.settingsOptions?.forEach {
                val radioButton = RadioButtonBinding.inflate(
                    LayoutInflater.from(context),
                ).radioButton
                radioButton.setText(it.label)
                // optionId must be plain decimal text: a non-numeric value makes toInt throw, and
                // "07" becomes id 7, which no longer matches "7" in the lookup.
                radioButton.id = it.optionId.toInt()
                radioButton.layoutParams =
                    RadioGroup.LayoutParams(
                        RadioGroup.LayoutParams.MATCH_PARENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT
                    )
                radioButton.isChecked = data.defaultKey == it.value
                addView(radioButton)
            }
        }
    }
}
