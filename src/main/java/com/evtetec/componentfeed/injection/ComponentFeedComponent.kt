/*
 * Declares the feed's injection component, an abstract MVI component over feed events and view
 * states that also exposes an event handler and is built from a feed store through its factory.
 */
package com.evtetec.componentfeed.injection

import com.evtetec.componentfeed.ComponentFeedStore
import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.mvi.relay.EventHandler

abstract class ComponentFeedComponent :
    MviComponentBase<ComponentFeedEvent, ComponentFeedViewState>() {

    abstract val relay: EventHandler

    interface Factory {
        fun create(componentFeed: ComponentFeedStore): ComponentFeedComponent
    }
}
