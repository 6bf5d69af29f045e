/*
 * Maps a feed store onto what consumers use: its state connector, its output relay as the event
 * handler and its input relay as the event bus, plus an action that does nothing.
 */
package com.evtetec.componentfeed.injection

import com.evtetec.componentfeed.ComponentFeedStore
import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState
import com.evtetec.mvi.AndroidMviConnector
import com.evtetec.mvi.MviAction
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.EventHandler

class ComponentFeedModule {

    fun provideFeedStore(componentFeed: ComponentFeedStore): AndroidMviConnector<ComponentFeedEvent, ComponentFeedViewState> {
        return componentFeed.state
    }

    fun provideRelay(componentFeed: ComponentFeedStore): EventHandler {
        return componentFeed.outputRelay
    }

    fun provideRelayConnector(componentFeed: ComponentFeedStore): EventBus {
        return componentFeed.inputRelay
    }

    fun provideNoOpAction() : MviAction {
        // The action's body calls an empty private method, so running it has no effect.
        return MviAction { doNothing() }
    }

    private fun doNothing() {}
}
