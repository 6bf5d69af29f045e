/*
 * Produces a ViewModelLifecycle from an AccessibilityMonitor through
 * PlayerServicesModule.createVisibilityViewModel, resolving the monitor on each get() and
 * rejecting a null result.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;
import com.evtetec.media.ui.feature.core.visibility.AccessibilityMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VisibilityViewModelFactory implements Factory<ViewModelLifecycle> {
  private final PlayerServicesModule module;

  /**
   * Provider of the AccessibilityMonitor that the module turns into the view model; it is not
   * resolved at construction.
   */
  private final Provider<AccessibilityMonitor> visibilityProvider;

  public VisibilityViewModelFactory(PlayerServicesModule module, Provider<AccessibilityMonitor> visibilityProvider) {
    this.module = module;
    this.visibilityProvider = visibilityProvider;
  }

  public static VisibilityViewModelFactory create(PlayerServicesModule module, Provider<AccessibilityMonitor> visibilityProvider) {
    return new VisibilityViewModelFactory(module, visibilityProvider);
  }

  public static ViewModelLifecycle provideViewModel(PlayerServicesModule module, AccessibilityMonitor visibilityProvider) {

    // Null from createVisibilityViewModel throws NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(module.createVisibilityViewModel(visibilityProvider));
  }

  @Override
  public ViewModelLifecycle get() {
    return provideViewModel(module, visibilityProvider.get());
  }
}
