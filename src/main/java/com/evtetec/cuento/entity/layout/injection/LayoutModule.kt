/*
 * Splits one EntityLayoutStore into the separate bindings that LayoutComponent needs. Each
 * provider returns a property of that store, so the connector, starter, courier, relay hub and
 * relay all belong to the same instance. No provider is scoped, so each request reads the property
 * again.
 */
package com.evtetec.cuento.entity.layout.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.cuento.entity.layout.EntityLayoutStore
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.mvi.AndroidMviConnector
import com.evtetec.mvi.MviAction
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.EventHandler
import dagger.Module
import dagger.Provides

@Module
internal class LayoutModule {
    @Provides
    @Suppress("UNCHECKED_CAST")
    fun provideStore(layout: EntityLayoutStore): AndroidMviConnector<LayoutAction, EntityLayoutViewState> = layout.store

    /**
     * The store's starter is bound under the broader MviAction type.
     */
    @Provides
    @Suppress("UNCHECKED_CAST")
    fun provideDispatcher(layout: EntityLayoutStore): MviAction = layout.starter

    @Provides
    fun provideCourier(layout: EntityLayoutStore): EventChainNode = layout.courier

    /**
     * relayHub and relay are two different store properties, bound as EventHandler and EventBus;
     * swapping them changes what injectors receive.
     */
    @Provides
    @Suppress("UNCHECKED_CAST")
    fun provideRelay(layout: EntityLayoutStore): EventHandler = layout.relayHub

    @Provides
    @Suppress("UNCHECKED_CAST")
    fun provideRelayListener(layout: EntityLayoutStore): EventBus = layout.relay
}
