/*
 * Renders an AuthenticationTextContent as one aligned, clickable text row and reports taps.
 * bindView sets the title and maps the text position to a gravity. It then copies the shown text
 * into the row's content description and attaches a click listener that pushes a CardTappedEvent
 * carrying the whole content into the shared event subject.
 */
package com.evtetec.settings.adapter

import android.view.Gravity
import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtetec.extensions.applyDefaultClickable
import com.evtetec.pinwheel.data.Event
import com.evtetec.pinwheel.view.BindingPinwheelItem
import com.evtetec.settings.ViewTypes
import com.evtetec.settings.data.AuthenticationTextContent
import com.evtetec.settings.data.TextPosition
import com.evtetec.settings.databinding.SingleTextBinding
import io.reactivex.subjects.PublishSubject

class AlignedTextAdapter : BindingPinwheelItem<AuthenticationTextContent>() {

    override fun getLayoutId(): Int = ViewTypes.ALIGNED_TEXT

    override fun createBinding(view: View): ViewBinding {
        return SingleTextBinding.bind(view)
    }

    override fun bindView(
        viewBinder: ViewBinding,
        data: AuthenticationTextContent,
        cardCardEvent: PublishSubject<Event>
    ) {
        require(viewBinder is SingleTextBinding)
        viewBinder.textView.text = data.title
        // Matches on the position's value rather than on the enum itself: RIGHT gives END, CENTER
        // gives CENTER, and LEFT or any other value falls back to START.
        val gravity = when (data.textPosition.value) {
            TextPosition.RIGHT.value -> Gravity.END
            TextPosition.CENTER.value -> Gravity.CENTER
            else -> Gravity.START
        }
        viewBinder.textView.gravity = gravity
        // Must run after the title is set, because the description is read back from the text
        // view.
        applyAccessibility(viewBinder)
        viewBinder.root.setOnClickListener { view -> emitClickEvent(cardCardEvent, data, view) }
    }

    private fun emitClickEvent(
        cardCardEvent: PublishSubject<Event>,
        data: AuthenticationTextContent,
        view: View,
    ) {
        cardCardEvent.onNext(Event.CardTappedEvent(data))
    }

    private fun applyAccessibility(viewBinder: SingleTextBinding) {
        viewBinder.root.contentDescription = viewBinder.textView.text
        viewBinder.root.applyDefaultClickable()
    }
}
