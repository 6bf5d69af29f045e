/*
 * Wraps an AccessibilityManager, the type AccessibilityManagerFactory supplies, into an
 * AccessibilityMonitor through UiFeatureModule.provideAccessibilityService.
 * VisibilityViewModelFactory takes that monitor type, and a null result throws
 * NullPointerException.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import android.view.accessibility.AccessibilityManager;

import com.evtetec.media.ui.feature.core.visibility.AccessibilityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class VisibilityFactory implements Factory<AccessibilityMonitor> {
    public static AccessibilityMonitor provideVisibility(UiFeatureModule uiFeatureModule, AccessibilityManager accessibilityManager) {
        return Preconditions.checkNotNullFromProvides(uiFeatureModule.provideAccessibilityService(accessibilityManager));
    }
}
