/*
 * Builds a ViewModelLifecycle with ComposePlayerModule.provideVisibilityViewModel from an
 * AccessibilityMonitor. get() resolves the monitor provider on each call, then delegates to the
 * static method.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.core.visibility.AccessibilityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VisibilityViewModelFactory implements Factory<ViewModelLifecycle> {
    private final ComposePlayerModule module;
    /**
     * VisibilityTrackerFactory in this package produces an AccessibilityMonitor from the Android
     * AccessibilityManager. The monitor is looked up per get() rather than fixed at construction.
     */
    private final Provider<AccessibilityMonitor> accessibilityMonitorProvider;

    public VisibilityViewModelFactory(ComposePlayerModule module, Provider<AccessibilityMonitor> accessibilityMonitorProvider) {
        this.module = module;
        this.accessibilityMonitorProvider = accessibilityMonitorProvider;
    }

    public static VisibilityViewModelFactory create(ComposePlayerModule module, Provider<AccessibilityMonitor> accessibilityMonitorProvider) {
        return new VisibilityViewModelFactory(module, accessibilityMonitorProvider);
    }

    @Override // javax.inject.Provider
    public ViewModelLifecycle get() {
        return provideVisibilityViewModel(this.module, this.accessibilityMonitorProvider.get());
    }

    public static ViewModelLifecycle provideVisibilityViewModel(ComposePlayerModule composePlayerModule, AccessibilityMonitor accessibilityMonitor) {
        // checkNotNullFromProvides throws a NullPointerException if provideVisibilityViewModel
        // returns null; the monitor argument is not checked here.
        return Preconditions.checkNotNullFromProvides(composePlayerModule.provideVisibilityViewModel(accessibilityMonitor));
    }
}
