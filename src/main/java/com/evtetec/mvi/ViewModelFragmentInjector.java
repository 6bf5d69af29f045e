package com.evtetec.mvi;

import com.evtetec.dependencyinjection.MviComponentBase;

import dagger.android.c;

public final class ViewModelFragmentInjector<D extends MviComponentBase<?, ?>> implements dagger.b<MviBottomSheetDialogFragment<D>> {

    public static <D extends MviComponentBase<?, ?>> void injectAndroidInjector(final MviBottomSheetDialogFragment<D> instance,
            final c<Object> childFragmentInjector) {
        // This is a plain field write with no null check. A second call replaces the earlier
        // injector, and the field must be visible within this package.
        instance.childFragmentInjector = childFragmentInjector;
    }

    public static <D extends MviComponentBase<?, ?>> void injectViewModel(final MviBottomSheetDialogFragment<D> instance,
            final D componentBase) {
        instance.injectDependencies(componentBase);
    }
}
