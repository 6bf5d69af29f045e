/*
 * Despite its name, returns the MviAction that LayoutModule.provideDispatcher builds for the
 * store. A null from the module raises NullPointerException.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.EntityLayoutStore;
import com.evtetec.mvi.MviAction;

import com.evtetec.cuento.entity.layout.injection.Factory;
import dagger.internal.Preconditions;

public final class StoreProviderFactory implements Factory<MviAction> {
    public static MviAction provideStore(LayoutModule module, EntityLayoutStore store) {
        return Preconditions.checkNotNullFromProvides(module.provideDispatcher(store));
    }
}
