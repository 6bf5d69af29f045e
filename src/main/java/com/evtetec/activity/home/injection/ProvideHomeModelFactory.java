package com.evtetec.activity.home.injection;

import com.evtetec.activity.home.viewmodel.HomeViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the initial HomeViewState from HomeModule3.initialViewState.
 */
public final class ProvideHomeModelFactory implements Factory<HomeViewState> {
    private final HomeModule3 module;

    public ProvideHomeModelFactory(HomeModule3 homeModule3) {
        this.module = homeModule3;
    }

    public static ProvideHomeModelFactory create(HomeModule3 homeModule3) {
        return new ProvideHomeModelFactory(homeModule3);
    }

    public static HomeViewState provideHomeModel(HomeModule3 homeModule3) {
        // A null state throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(homeModule3.initialViewState());
    }

    @Override
    public HomeViewState get() {
        return provideHomeModel(this.module);
    }
}
