package com.evtetec.mvi;

import com.evtetec.dependencyinjection.MviComponentBase;

import dagger.android.c;

public final class MviActivityInjector<D extends MviComponentBase<?, ?>> implements dagger.b<MviDialogFragment<D>> {

    public static <D extends MviComponentBase<?, ?>> void injectViewModel(final MviDialogFragment<D> instance,
            final D componentBase) {
        instance.injectProvider(componentBase);
    }

    public static <D extends MviComponentBase<?, ?>> void injectAndroidInjector(final MviDialogFragment<D> instance,
            final c<Object> childFragmentInjector) {
        // Plain field write with no null check. Calling it again replaces the injector set
        // earlier.
        instance.childFragmentInjector = childFragmentInjector;
    }
}
