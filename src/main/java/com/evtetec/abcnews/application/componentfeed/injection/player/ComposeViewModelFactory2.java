/*
 * Supplies a ViewModelLifecycle for dependency injection by asking
 * PlayerServicesModule.createAnalyticsViewModel to build it from a PlayerAnalyticsTracker. The
 * static provideComposeViewModel does the building, and get() resolves the tracker from its
 * provider first and then delegates to it.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposeViewModelFactory2 implements Factory<ViewModelLifecycle> {
    private final PlayerServicesModule module;
    private final Provider<PlayerAnalyticsTracker> interactionTrackerProvider;

    public ComposeViewModelFactory2(PlayerServicesModule module, Provider<PlayerAnalyticsTracker> interactionTrackerProvider) {
        this.module = module;
        this.interactionTrackerProvider = interactionTrackerProvider;
    }

    public static ComposeViewModelFactory2 create(PlayerServicesModule module, Provider<PlayerAnalyticsTracker> interactionTrackerProvider) {
        return new ComposeViewModelFactory2(module, interactionTrackerProvider);
    }

    /**
     * Rejects a null result from the module with Dagger's checkNotNullFromProvides, so callers
     * receive either a non-null view model or an exception.
     */
    public static ViewModelLifecycle provideComposeViewModel(PlayerServicesModule module, PlayerAnalyticsTracker interactionTracker) {
        return Preconditions.checkNotNullFromProvides(module.createAnalyticsViewModel(interactionTracker));
    }

    /**
     * Calls the tracker provider on every invocation, so no result is cached here.
     */
    @Override public ViewModelLifecycle get() {
        return provideComposeViewModel(module, interactionTrackerProvider.get());
    }
}
