/*
 * Dagger members injector for MviDialogFragment: injectMembers pulls a DispatchingAndroidInjector
 * and a component of type D from their providers and writes them into the fragment through the two
 * static helpers, which can also be called directly with values already in hand.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.MviComponentBase;

import dagger.android.DispatchingAndroidInjector;

public final class MviActivityInjector<D extends MviComponentBase<?, ?>> implements dagger.MembersInjector<MviDialogFragment<D>> {

    private final javax.inject.Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

    private final javax.inject.Provider<D> componentBaseProvider;

    public MviActivityInjector(final javax.inject.Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider,
            final javax.inject.Provider<D> componentBaseProvider) {
        this.childFragmentInjectorProvider = childFragmentInjectorProvider;
        this.componentBaseProvider = componentBaseProvider;
    }

    @Override
    public void injectMembers(final MviDialogFragment<D> instance) {
        // The child fragment injector is stored before injectProvider runs, so anything
        // injectProvider triggers already sees childFragmentInjector set.
        injectAndroidInjector(instance, childFragmentInjectorProvider.get());
        injectViewModel(instance, componentBaseProvider.get());
    }

    public static <D extends MviComponentBase<?, ?>> void injectViewModel(final MviDialogFragment<D> instance,
            final D componentBase) {
        instance.injectProvider(componentBase);
    }

    public static <D extends MviComponentBase<?, ?>> void injectAndroidInjector(final MviDialogFragment<D> instance,
            final DispatchingAndroidInjector<Object> childFragmentInjector) {
        // This is a direct field write from this class, so the field cannot be private in
        // MviDialogFragment.
        instance.childFragmentInjector = childFragmentInjector;
    }
}
