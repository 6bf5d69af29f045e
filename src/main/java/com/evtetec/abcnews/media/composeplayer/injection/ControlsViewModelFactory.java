/*
 * Builds a ViewModelLifecycle from ComposePlayerModule.provideControlsExperienceViewModel. That
 * method takes no arguments, so the factory needs only the module.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControlsViewModelFactory implements Factory<ViewModelLifecycle> {
    private final ComposePlayerModule module;

    public ControlsViewModelFactory(ComposePlayerModule module) {
        this.module = module;
    }

    public static ControlsViewModelFactory create(ComposePlayerModule module) {
        return new ControlsViewModelFactory(module);
    }

    @Override // javax.inject.Provider
    public ViewModelLifecycle get() {
        return provideControlsExperienceViewModel(this.module);
    }

    public static ViewModelLifecycle provideControlsExperienceViewModel(ComposePlayerModule composePlayerModule) {
        // A null from the module becomes a NullPointerException. Every get() calls the module
        // again, so repeated calls can yield distinct view models.
        return Preconditions.checkNotNullFromProvides(composePlayerModule.provideControlsExperienceViewModel());
    }
}
