/*
 * Produces the chromecast feature's ViewModelLifecycle by passing the CastComponent to
 * UiFeatureModule.provideChromecastFeature. A null from the module fails at once with
 * NullPointerException instead of entering the graph.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ApplicationConfigViewModelFactory implements Factory<ViewModelLifecycle> {
    public static ViewModelLifecycle provideViewModel(UiFeatureModule uiFeatureModule, CastComponent castComponent) {
        return Preconditions.checkNotNullFromProvides(uiFeatureModule.provideChromecastFeature(castComponent));
    }
}
