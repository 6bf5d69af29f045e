/*
 * Produces a ViewModelLifecycle from ComposePlayerModule.provideStickyAnalyticsViewModel and a
 * PlayerAnalyticsTracker. get() resolves the tracker on each call and hands it to the static
 * method.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutViewModelFactory implements Factory<ViewModelLifecycle> {
    private final ComposePlayerModule module;
    /**
     * This is the same kind of tracker provider that ComposePlayerViewModelFactory takes; only the
     * module method differs.
     */
    private final Provider<PlayerAnalyticsTracker> analyticsTrackerProvider;

    public LayoutViewModelFactory(ComposePlayerModule module, Provider<PlayerAnalyticsTracker> analyticsTrackerProvider) {
        this.module = module;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    public static LayoutViewModelFactory create(ComposePlayerModule module, Provider<PlayerAnalyticsTracker> analyticsTrackerProvider) {
        return new LayoutViewModelFactory(module, analyticsTrackerProvider);
    }

    @Override // javax.inject.Provider
    public ViewModelLifecycle get() {
        return provideStickyAnalyticsViewModel(this.module, this.analyticsTrackerProvider.get());
    }

    public static ViewModelLifecycle provideStickyAnalyticsViewModel(ComposePlayerModule composePlayerModule, PlayerAnalyticsTracker playerAnalyticsTracker) {
        // A null from provideStickyAnalyticsViewModel becomes a NullPointerException rather than
        // an injected null.
        return Preconditions.checkNotNullFromProvides(composePlayerModule.provideStickyAnalyticsViewModel(playerAnalyticsTracker));
    }
}
