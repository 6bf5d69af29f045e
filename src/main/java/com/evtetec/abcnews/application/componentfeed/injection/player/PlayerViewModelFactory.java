/*
 * Supplies a ViewModelLifecycle from PlayerServicesModule.createOverflowMenuViewModel, with no
 * injected dependencies beyond the module.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerViewModelFactory implements Factory<ViewModelLifecycle> {
  private final PlayerServicesModule module;

  public PlayerViewModelFactory(PlayerServicesModule module) {
    this.module = module;
  }

  public static PlayerViewModelFactory create(PlayerServicesModule module) {
    return new PlayerViewModelFactory(module);
  }

  public static ViewModelLifecycle provideViewModel(PlayerServicesModule module) {
    // Several factories in this package return ViewModelLifecycle; this one differs only in which
    // module method it calls.
    return Preconditions.checkNotNullFromProvides(module.createOverflowMenuViewModel());
  }

  @Override
  public ViewModelLifecycle get() {
    // Each get() builds through the module again; no instance is cached here.
    return provideViewModel(module);
  }
}
