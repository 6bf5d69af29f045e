/*
 * Produces a ViewModelLifecycle from ComposePlayerModule.provideAnalyticsViewModel, fed by the
 * PlayerAnalyticsTracker. get() resolves the tracker on each call and delegates to the static
 * method, which rejects a null result.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposePlayerViewModelFactory implements Factory<ViewModelLifecycle> {
    private final ComposePlayerModule module;
    /**
     * LayoutViewModelFactory and MetadataViewModelFactory also take a PlayerAnalyticsTracker
     * provider. Whether they all see one tracker depends on how that binding is scoped, not on
     * this class.
     */
    private final Provider<PlayerAnalyticsTracker> analyticsTrackerProvider;

    public ComposePlayerViewModelFactory(ComposePlayerModule module, Provider<PlayerAnalyticsTracker> analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static ComposePlayerViewModelFactory create(ComposePlayerModule module, Provider<PlayerAnalyticsTracker> analyticsTrackerProvider) {
        return new ComposePlayerViewModelFactory(module, analyticsTrackerProvider);
    }

    @Override // javax.inject.Provider
    public ViewModelLifecycle get() {
        return provideAnalyticsViewModel(this.module, this.analyticsTrackerProvider.get());
    }

    public static ViewModelLifecycle provideAnalyticsViewModel(ComposePlayerModule composePlayerModule, PlayerAnalyticsTracker playerAnalyticsTracker) {
        // checkNotNullFromProvides turns a null from provideAnalyticsViewModel into a
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(composePlayerModule.provideAnalyticsViewModel(playerAnalyticsTracker));
    }
}
