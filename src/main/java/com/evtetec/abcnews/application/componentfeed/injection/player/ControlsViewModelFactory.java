/*
 * Supplies the ViewModelLifecycle built by PlayerServicesModule.createExperienceControls, which
 * takes no inputs, so the factory holds only the module.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ControlsViewModelFactory implements Factory<ViewModelLifecycle> {
    private final PlayerServicesModule module;

    public ControlsViewModelFactory(PlayerServicesModule module) {
        this.module = module;
    }

    public static ControlsViewModelFactory create(PlayerServicesModule module) {
        return new ControlsViewModelFactory(module);
    }

    /**
     * A null from createExperienceControls is turned into an exception by checkNotNullFromProvides
     * rather than returned.
     */
    public static ViewModelLifecycle provideControlsViewModel(PlayerServicesModule module) {
        return Preconditions.checkNotNullFromProvides(module.createExperienceControls());
    }

    /**
     * Each call asks the module again, and nothing is cached.
     */
    @Override public ViewModelLifecycle get() {
        return provideControlsViewModel(module);
    }
}
