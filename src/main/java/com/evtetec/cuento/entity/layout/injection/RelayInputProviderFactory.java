/*
 * Supplies the EventBus by calling LayoutModule.provideRelayListener with the store. A null result
 * from the module raises NullPointerException.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.EntityLayoutStore;
import com.evtetec.mvi.relay.EventBus;

import com.evtetec.cuento.entity.layout.injection.Factory;
import dagger.internal.Preconditions;

public final class RelayInputProviderFactory implements Factory<EventBus> {
    public static EventBus provideRelayInput(LayoutModule module, EntityLayoutStore store) {
        return Preconditions.checkNotNullFromProvides(module.provideRelayListener(store));
    }
}
