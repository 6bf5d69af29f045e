/*
 * Supplies the AndroidMviConnector for LayoutAction and EntityLayoutViewState by calling
 * LayoutModule.provideStore with the store. checkNotNullFromProvides turns a null result into a
 * NullPointerException here rather than at first use.
 */
package com.evtetec.cuento.entity.layout.injection;

import com.evtetec.cuento.entity.layout.EntityLayoutStore;
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState;
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction;
import com.evtetec.mvi.AndroidMviConnector;

import com.evtetec.cuento.entity.layout.injection.Factory;
import dagger.internal.Preconditions;

public final class ViewModelProviderFactory implements Factory<AndroidMviConnector<LayoutAction, EntityLayoutViewState>> {
    public static AndroidMviConnector<LayoutAction, EntityLayoutViewState> provideViewModel(LayoutModule module, EntityLayoutStore store) {
        return Preconditions.checkNotNullFromProvides(module.provideStore(store));
    }
}
