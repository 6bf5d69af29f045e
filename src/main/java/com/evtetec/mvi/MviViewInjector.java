/*
 * Dagger members injector for MviActivity: each injectMembers call takes one D from
 * componentBaseProvider and passes it to the activity's injectDependencies through the static
 * injectViewModel, which callers can also use with a component they already hold.
 */
package com.evtetec.mvi;

import com.evtetec.dependencyinjection.MviComponentBase;

public final class MviViewInjector<D extends MviComponentBase<?, ?>> implements dagger.MembersInjector<MviActivity<D>> {

    private final javax.inject.Provider<D> componentBaseProvider;

    public MviViewInjector(final javax.inject.Provider<D> componentBaseProvider) {
        this.componentBaseProvider = componentBaseProvider;
    }

    @Override
    public void injectMembers(final MviActivity<D> instance) {
        injectViewModel(instance, componentBaseProvider.get());
    }

    public static <D extends MviComponentBase<?, ?>> void injectViewModel(final MviActivity<D> instance,
            final D componentBase) {
        instance.injectDependencies(componentBase);
    }
}
