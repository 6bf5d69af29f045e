package com.evtetec.mvi;

import com.evtetec.dependencyinjection.MviComponentBase;

public final class MviViewInjector<D extends MviComponentBase<?, ?>> implements dagger.b<MviActivity<D>> {

    public static <D extends MviComponentBase<?, ?>> void injectViewModel(final MviActivity<D> instance,
            final D componentBase) {
        // Only forwards to injectDependencies, and no reference to the activity is kept.
        instance.injectDependencies(componentBase);
    }
}
