/*
 * Provides one EventBus per TelxScope and derives the chain node and both registries from it, so
 * they all share that bus. The bus's filter ignores the event and the context chain and returns
 * the injected kill-switch Single for every event.
 */
package com.evtetec.abcnews.application.injection

import dagger.Module
import dagger.Provides

import com.evtetec.courier.TelxChainNode
import com.evtetec.telx.AdapterRegistry
import com.evtetec.telx.EventBus
import com.evtetec.telx.ReceiverRegistry
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.TelxEvent

@Module
internal class TelxModule {

    private fun killSwitchPredicate(killSwitch: io.reactivex.Single<Boolean>, event: TelxEvent, contextChain: TelxContextChain): io.reactivex.Single<Boolean> {
        return killSwitch
    }

    @Provides
    fun provideTelxCourier(
        telx: EventBus
    ): TelxChainNode = TelxChainNode(telx)

    @Provides
    @TelxScope
    fun provideTelx(telxKillSwitch: io.reactivex.Single<Boolean>): EventBus = EventBus(object : EventBus.EventFilter {
        override fun filter(event: TelxEvent, contextChain: TelxContextChain) = killSwitchPredicate(telxKillSwitch, event, contextChain)
    })

    /**
     * AdapterRegistry is taken from the bus's receiverRegistry, and ReceiverRegistry from its
     * receivers.
     */
    @Provides
    fun provideTelxCore(telx: EventBus): AdapterRegistry = telx.receiverRegistry

    @Provides
    fun provideTelxEventSource(telx: EventBus): ReceiverRegistry = telx.receivers
}
