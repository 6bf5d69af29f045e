/*
 * Wraps a PlayerAnalyticsTracker, the type ComposePlayerFactory builds, into the analytics
 * feature's ViewModelLifecycle via UiFeatureModule.provideAnalyticsFeature. A null result throws
 * NullPointerException.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ComposePlayerViewModelFactory implements Factory<ViewModelLifecycle> {
    public static ViewModelLifecycle provideViewModel(UiFeatureModule uiFeatureModule, PlayerAnalyticsTracker playerAnalyticsTracker) {
        return Preconditions.checkNotNullFromProvides(uiFeatureModule.provideAnalyticsFeature(playerAnalyticsTracker));
    }
}
