/*
 * Dagger factory with no provider inputs; each get() reads the state from the held module and
 * fails on null.
 */
package com.evtetec.activity.home.injection;

import com.evtetec.activity.home.viewmodel.HomeViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the initial HomeViewState from HomeModule2.initialViewState.
 */
public final class ProvideHomeModelFactory implements Factory<HomeViewState> {
    private final HomeModule2 module;

    public ProvideHomeModelFactory(HomeModule2 homeModule2) {
        this.module = homeModule2;
    }

    public static ProvideHomeModelFactory create(HomeModule2 homeModule2) {
        return new ProvideHomeModelFactory(homeModule2);
    }

    public static HomeViewState provideHomeModel(HomeModule2 homeModule2) {
        // getInitialViewState is called on every get(); whether callers share one state object
        // depends on the module.
        return Preconditions.checkNotNullFromProvides(homeModule2.getInitialViewState());
    }

    @Override
    public HomeViewState get() {
        return provideHomeModel(this.module);
    }
}
