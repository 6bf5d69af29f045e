/*
 * Fills a fixed row of text-size instructions from string resources, styling parts of each line. A
 * tap on the instruction line emits a tap event carrying the bound data. The helper must be set
 * before binding.
 */
package com.evtetec.settings.adapter

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.evtetec.helper.app.StringHelper
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.settings.R
import com.evtetec.settings.ViewTypes
import com.evtetec.settings.data.DeviceTextSettingsContent
import com.evtetec.settings.databinding.ImageTextRowBinding
import com.evtetec.widget.styleabletext.Styling
import com.evtetec.widget.styleabletext.StylingInfo
import com.evtetec.widget.styleabletext.TypefaceStyle
import com.evtetec.widget.styleabletext.setStyledText
import io.reactivex.subjects.PublishSubject

class TextRowAdapter protected constructor() : BindingPinwheelItem<DeviceTextSettingsContent>(null) {

    /**
     * This must be assigned before bindView, or the access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var helper: StringHelper

    override fun getLayoutId(): Int = ViewTypes.imageTextRow

    override fun createBinding(view: View): ViewBinding {
        return ImageTextRowBinding.bind(view)
    }

    override fun bindView(
        viewBinder: ViewBinding,
        data: DeviceTextSettingsContent,
        cardCardEvent: PublishSubject<Event>
    ) {
        require(viewBinder is ImageTextRowBinding)
        with(viewBinder) {
            actionText.text = helper.getString(R.string.text_size)
            // Only the first "Settings" inside the resource text is made bold.
            primaryText.applyStyledText(helper.getString(R.string.go_to), "Settings")
            secondaryText.applyStyledText(
                helper.getString(R.string.device_settings),
                "Display > Text Size"
            )
            // With no target text, the whole string is italic, starting at 0 with its full length.
            tertiaryText.applyStyledText(
                helper.getString(R.string.ios_specific),
                style = TypefaceStyle.ITALIC
            )
            quaternaryText.text = helper.getString(R.string.instruction)
            quaternaryText.setOnClickListener {
                cardCardEvent.onNext(Event.CardTappedEvent(data))
            }
        }
    }

    /**
     * Styles the first match of textToBeStyled. For "Go to Settings" with "Settings", start is 6
     * and length is 8. If there is no match, a start of -1 is passed through as is.
     */
    private fun TextView.applyStyledText(
        string: String,
        textToBeStyled: String = string,
        style: TypefaceStyle = TypefaceStyle.BOLD
    ) {
        val start = string.indexOf(textToBeStyled)
        setStyledText(string, listOf(StylingInfo(Styling.TextStyle(style), start, textToBeStyled.length)))
    }
}
