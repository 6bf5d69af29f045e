/*
 * Supplies a ViewModelLifecycle built by ComposePlayerModule.provideErrorViewModel from the
 * Application. get() resolves the application provider and delegates to the static method, which
 * throws a NullPointerException if the module returns null.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import android.app.Application;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Several factories in this package produce ViewModelLifecycle. This one differs from the rest
 * only in calling provideErrorViewModel.
 */
public final class ApplicationViewModelFactory implements Factory<ViewModelLifecycle> {
    private final ComposePlayerModule module;
    private final Provider<Application> applicationProvider;

    public ApplicationViewModelFactory(ComposePlayerModule module, Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ApplicationViewModelFactory create(ComposePlayerModule module, Provider<Application> applicationProvider) {
        return new ApplicationViewModelFactory(module, applicationProvider);
    }

    @Override // javax.inject.Provider
    public ViewModelLifecycle get() {
        return provideErrorViewModel(this.module, this.applicationProvider.get());
    }

    public static ViewModelLifecycle provideErrorViewModel(ComposePlayerModule composePlayerModule, Application application) {
        return Preconditions.checkNotNullFromProvides(composePlayerModule.provideErrorViewModel(application));
    }
}
