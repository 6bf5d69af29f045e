/*
 * Fills a contact-support card from its content. Titles are set as plain text, while the support
 * email and phone number are set as fully underlined text. The whole card then gets a single
 * content description built from its texts. createBinder supplies the ContactCardBinding that
 * bindContact requires.
 */
package com.evtetec.abcnews.settings.injection

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.evtetec.abcnews.core.databinding.ContactCardBinding
import com.evtetec.extensions.joinVisibleTexts
import com.evtetec.extensions.setEmptyRoleDescription
import com.evtetec.pinwheel.data.Event
import com.evtetec.settings.data.ContactSupportContent
import io.reactivex.subjects.PublishSubject

class ContactCardBinder {

    val binder: (ViewBinding, ContactSupportContent, PublishSubject<Event>) -> Unit
        get() = { viewBinder: ViewBinding, data: ContactSupportContent, subject: PublishSubject<Event> ->
            bindContact(viewBinder, data, subject)
        }

    private fun bindContact(viewBinder: ViewBinding, data: ContactSupportContent, subject: PublishSubject<Event>) {
        // Any other binding type fails the call with IllegalArgumentException.
        require(viewBinder is ContactCardBinding)

        viewBinder.title.setText(data.itemTitle)
        viewBinder.supportTitle.setText(data.supportTitle)
        setUnderlinedText(viewBinder.supportLink, data.supportEmail)
        viewBinder.phoneTitle.setText(data.phoneTitle)
        setUnderlinedText(viewBinder.phoneNumber, data.phoneNumber)

        setContentDescriptions(viewBinder)
    }

    private fun setUnderlinedText(textView: TextView, text: String) {
        val spannableString = SpannableString(text)

        // The span runs from index 0 to the string's length and so covers the whole text. For an
        // empty string the span has zero length.
        spannableString.setSpan(UnderlineSpan(), 0, spannableString.length, 0)
        textView.text = spannableString
    }

    private fun setContentDescriptions(binder: ContactCardBinding) {
        // The five views are passed in reading order, title first and phone number last, to
        // joinVisibleTexts, and its result becomes the root's description.
        val contentDescription = listOf(
            binder.title,
            binder.supportTitle,
            binder.supportLink,
            binder.phoneTitle,
            binder.phoneNumber
        ).joinVisibleTexts()

        binder.root.contentDescription = contentDescription
        binder.root.setEmptyRoleDescription()
    }

    fun createBinder(view: View): ViewBinding {
        return ContactCardBinding.bind(view)
    }
}
