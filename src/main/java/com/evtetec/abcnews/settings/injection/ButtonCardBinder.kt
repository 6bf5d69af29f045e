/*
 * Binds a settings item to a two-button card. The item's title labels the primary button and its
 * subtitle labels the secondary one, and tapping either button publishes the same card-tapped
 * event for that item on the supplied subject. createBinder turns an inflated view into the
 * binding that the binder lambda later fills in.
 */
package com.evtetec.abcnews.settings.injection

import android.view.View
import androidx.viewbinding.ViewBinding
import com.evtetec.abcnews.core.databinding.ButtonCardBinding
import com.evtetec.extensions.setEmptyRoleDescription
import com.evtetec.pinwheel.data.Event
import com.evtetec.settings.data.SettingsItem
import io.reactivex.subjects.PublishSubject

class ButtonCardBinder {

    private fun onPrimaryClick(cardCardEvent: PublishSubject<Event>, o: SettingsItem, view: View) {
        cardCardEvent.onNext(Event.CardTappedEvent(o))
    }

    private fun onSecondaryClick(cardCardEvent: PublishSubject<Event>, o: SettingsItem, view: View) {
        cardCardEvent.onNext(Event.CardTappedEvent(o))
    }

    private fun bindCard(viewBinder: ViewBinding, data: SettingsItem, cardCardEvent: PublishSubject<Event>) {
        // Any binding other than ButtonCardBinding fails here with IllegalArgumentException, so
        // callers must pass the binding made by createBinder.
        require(viewBinder is ButtonCardBinding)

        viewBinder.primaryButton.setText(data.itemTitle)
        viewBinder.primaryButton.setOnClickListener { onPrimaryClick(cardCardEvent, data, it) }

        viewBinder.secondaryButton.setText(data.itemSubTitle)
        viewBinder.secondaryButton.setOnClickListener { onSecondaryClick(cardCardEvent, data, it) }

        viewBinder.root.setEmptyRoleDescription()
    }

    /**
     * Each read returns a new lambda, and that lambda only forwards its three arguments to
     * bindCard.
     */
    val binder: (ViewBinding, SettingsItem, PublishSubject<Event>) -> Unit
        get() = { viewBinder: ViewBinding, data: SettingsItem, cardCardEvent: PublishSubject<Event> ->
            bindCard(viewBinder, data, cardCardEvent)
        }

    fun createBinder(view: View): ViewBinding {
        return ButtonCardBinding.bind(view)
    }
}
