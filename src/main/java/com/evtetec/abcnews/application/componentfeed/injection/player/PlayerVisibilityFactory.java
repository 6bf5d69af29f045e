/*
 * Supplies an AccessibilityMonitor by passing the platform AccessibilityManager to
 * PlayerServicesModule.createVisibilityService. The manager is looked up through its provider each
 * time get() runs, and the static provideVisibility does the construction.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import android.view.accessibility.AccessibilityManager;

import com.evtetec.media.ui.feature.core.visibility.AccessibilityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerVisibilityFactory implements Factory<AccessibilityMonitor> {
    private final PlayerServicesModule module;
    private final Provider<AccessibilityManager> accessibilityManagerProvider;

    public PlayerVisibilityFactory(PlayerServicesModule module, Provider<AccessibilityManager> accessibilityManagerProvider) {
        this.module = module;
        this.accessibilityManagerProvider = accessibilityManagerProvider;
    }

    public static PlayerVisibilityFactory create(PlayerServicesModule module, Provider<AccessibilityManager> accessibilityManagerProvider) {
        return new PlayerVisibilityFactory(module, accessibilityManagerProvider);
    }

    /**
     * checkNotNullFromProvides makes a null monitor from the module fail with an exception instead
     * of reaching injected code.
     */
    public static AccessibilityMonitor provideVisibility(PlayerServicesModule module, AccessibilityManager accessibilityManager) {
        return Preconditions.checkNotNullFromProvides(module.createVisibilityService(accessibilityManager));
    }

    /**
     * There is no caching: each call resolves the manager and builds through the module again.
     */
    @Override public AccessibilityMonitor get() {
        return provideVisibility(module, accessibilityManagerProvider.get());
    }
}
