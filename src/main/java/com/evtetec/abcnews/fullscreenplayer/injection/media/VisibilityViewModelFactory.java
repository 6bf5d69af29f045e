/*
 * Turns an AccessibilityMonitor, the type VisibilityFactory produces, into the visibility
 * feature's ViewModelLifecycle via UiFeatureModule.provideVisibilityFeature. It keeps no state,
 * and a null result throws NullPointerException.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.core.visibility.AccessibilityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VisibilityViewModelFactory implements Factory<ViewModelLifecycle> {
    public static ViewModelLifecycle provideViewModel(UiFeatureModule uiFeatureModule, AccessibilityMonitor accessibilityMonitor) {
        return Preconditions.checkNotNullFromProvides(uiFeatureModule.provideVisibilityFeature(accessibilityMonitor));
    }
}
