/*
 * Produces an AccessibilityMonitor by passing the Android AccessibilityManager to
 * ComposePlayerModule.provideAccessibilityService. get() resolves the manager provider on each
 * call and delegates to the static method.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import android.view.accessibility.AccessibilityManager;

import com.evtetec.media.ui.feature.core.visibility.AccessibilityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VisibilityTrackerFactory implements Factory<AccessibilityMonitor> {
    private final ComposePlayerModule module;
    /**
     * VisibilityViewModelFactory consumes an AccessibilityMonitor. Whether it sees the monitor
     * built here, and whether that monitor is shared, depends on the graph's scoping.
     */
    private final Provider<AccessibilityManager> accessibilityManagerProvider;

    public VisibilityTrackerFactory(ComposePlayerModule module, Provider<AccessibilityManager> accessibilityManagerProvider) {
        this.module = module;
        this.accessibilityManagerProvider = accessibilityManagerProvider;
    }

    public static VisibilityTrackerFactory create(ComposePlayerModule module, Provider<AccessibilityManager> accessibilityManagerProvider) {
        return new VisibilityTrackerFactory(module, accessibilityManagerProvider);
    }

    @Override // javax.inject.Provider
    public AccessibilityMonitor get() {
        return provideAccessibilityService(this.module, this.accessibilityManagerProvider.get());
    }

    public static AccessibilityMonitor provideAccessibilityService(ComposePlayerModule composePlayerModule, AccessibilityManager accessibilityManager) {
        // A null monitor from the module throws a NullPointerException; the manager argument is
        // passed through unchecked.
        return Preconditions.checkNotNullFromProvides(composePlayerModule.provideAccessibilityService(accessibilityManager));
    }
}
