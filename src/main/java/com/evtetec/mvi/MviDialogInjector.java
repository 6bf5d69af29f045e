/*
 * Dagger members injector for MviFragment: each injectMembers call takes one D from
 * componentBaseProvider and passes it to the fragment's injectProvider through the static
 * injectViewModel, which callers can also use with a component they already hold.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.MviComponentBase;

public final class MviDialogInjector<D extends MviComponentBase<?, ?>> implements dagger.MembersInjector<MviFragment<D>> {

    private final javax.inject.Provider<D> componentBaseProvider;

    public MviDialogInjector(final javax.inject.Provider<D> componentBaseProvider) {
        this.componentBaseProvider = componentBaseProvider;
    }

    @Override
    public void injectMembers(final MviFragment<D> instance) {
        injectViewModel(instance, componentBaseProvider.get());
    }

    public static <D extends MviComponentBase<?, ?>> void injectViewModel(final MviFragment<D> instance,
            final D componentBase) {
        instance.injectProvider(componentBase);
    }
}
