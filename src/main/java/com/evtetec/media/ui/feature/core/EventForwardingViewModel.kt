/*
 * Relays every event it receives to the given observer through onNext, and bind and unbind do
 * nothing. Forwarding therefore does not depend on whether it was ever bound to a parent.
 */
package com.evtetec.media.ui.feature.core

import com.evtetec.media.ui.buildingblocks.actions.Action2
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle
import io.reactivex.Observer

class EventForwardingViewModel(private var eventSubject: Observer<Action2>) : ViewModelLifecycle {
    override fun bind(parent: FeatureViewModel) {
        // Do nothing
    }

    override fun unbind() {
        // Do nothing
    }

    override fun onEvent(event: Action2) {
        eventSubject.onNext(event)
    }
}
