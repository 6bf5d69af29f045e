/*
 * Supplies the EventHandler from LayoutModule.provideRelay for the given store, and throws
 * NullPointerException if the module returns null.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.EntityLayoutStore;
import com.evtetec.mvi.relay.EventHandler;

import com.evtetec.cuento.entity.layout.injection.Factory;
import dagger.internal.Preconditions;

public final class RelayProviderFactory implements Factory<EventHandler> {
    public static EventHandler provideRelay(LayoutModule module, EntityLayoutStore store) {
        return Preconditions.checkNotNullFromProvides(module.provideRelay(store));
    }
}
