package com.evtetec.mvi;

import com.evtetec.dependencyinjection.MviComponentBase;

public final class MviDialogInjector<D extends MviComponentBase<?, ?>> implements dagger.b<MviFragment<D>> {

    public static <D extends MviComponentBase<?, ?>> void injectViewModel(final MviFragment<D> instance,
            final D componentBase) {
        // Only forwards the component to injectProvider, and this class keeps no state.
        instance.injectProvider(componentBase);
    }
}
