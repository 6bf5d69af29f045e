/*
 * Supplies the EventChainNode by calling LayoutModule.provideCourier with the given store, and
 * fails with NullPointerException if the module returns null.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.cuento.entity.layout.EntityLayoutStore;

import com.evtetec.cuento.entity.layout.injection.Factory;
import dagger.internal.Preconditions;

public final class CourierProviderFactory implements Factory<EventChainNode> {
    public static EventChainNode provideCourier(LayoutModule module, EntityLayoutStore store) {
        return Preconditions.checkNotNullFromProvides(module.provideCourier(store));
    }
}
