/*
 * Dagger component for the entity layout screen. Its factory binds one EntityLayoutStore instance,
 * and LayoutModule reads every exposed object off that store, so the relay and courier come from
 * the same store as the MVI connector.
 */
package com.evtetec.cuento.entity.layout.injection

import com.evtetec.cuento.entity.layout.EntityLayoutStore
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.courier.EventChainNode
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.mvi.relay.EventHandler
import dagger.BindsInstance
import dagger.Component

@Component(modules = [LayoutModule::class])
abstract class LayoutComponent : MviComponentBase<LayoutAction, EntityLayoutViewState>() {

    /**
     * Exposes the store's relayHub, bound as EventHandler in LayoutModule.
     */
    abstract fun relay(): EventHandler

    /**
     * Exposes the store's courier.
     */
    abstract fun courier(): EventChainNode

    @Component.Factory
    interface Factory {
        fun create(@BindsInstance layout: EntityLayoutStore): LayoutComponent
    }
}
