/*
 * Dagger factory that builds the HomeSideEffectFactory from the home tab index through
 * HomeModule.provideSideEffectFactory.
 */
package com.evtetec.activity.home.injection;

import com.evtetec.activity.home.viewmodel.HomeSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideViewModelIFactory implements Factory<HomeSideEffectFactory> {
    private final HomeModule module;
    /**
     * Set from the constructor's tabIndexProvider; its Integer is unboxed in get(), so it must not
     * yield null.
     */
    private final Provider<Integer> homeTabIndexProvider;

    public ProvideViewModelIFactory(HomeModule homeModule, Provider<Integer> tabIndexProvider) {
        this.module = homeModule;
        this.homeTabIndexProvider = tabIndexProvider;
    }

    public static ProvideViewModelIFactory create(HomeModule homeModule, Provider<Integer> tabIndexProvider) {
        return new ProvideViewModelIFactory(homeModule, tabIndexProvider);
    }

    public static HomeSideEffectFactory provideViewModelI(HomeModule homeModule, int tabIndex) {
        // A null side-effect factory from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(homeModule.provideSideEffectFactory(tabIndex));
    }

    @Override
    public HomeSideEffectFactory get() {
        // The index is read again on every get(), so a changed provider value reaches each new
        // side-effect factory.
        return provideViewModelI(this.module, this.homeTabIndexProvider.get().intValue());
    }
}
