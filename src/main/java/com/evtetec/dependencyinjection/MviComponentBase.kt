/*
 * Base type for MVI components, declaring the store connector, the lifecycle handler and the event
 * bus that subclasses must supply.
 */
package com.evtetec.dependencyinjection

import com.evtetec.mvi.AndroidMviConnector
import com.evtetec.mvi.MviAction
import com.evtetec.mvi.MviIntent
import com.evtetec.mvi.MviViewState
import com.evtetec.mvi.relay.EventBus

abstract class MviComponentBase<I : MviIntent, S : MviViewState> {
    abstract fun getStore(): AndroidMviConnector<I, S>
    abstract fun getLifecycleHandler(): MviAction
    abstract fun getEventRelay(): EventBus
}
