/*
 * Supplies a ViewModelLifecycle built by ComposePlayerModule.provideAutoHideViewModel, which takes
 * no inputs, so get() simply forwards the held module to the static provideViewModel.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewModelLifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerViewModelProvider implements Factory<ViewModelLifecycle> {
  private final ComposePlayerModule module;

  public PlayerViewModelProvider(ComposePlayerModule module) {
    this.module = module;
  }

  public static PlayerViewModelProvider create(ComposePlayerModule module) {
    return new PlayerViewModelProvider(module);
  }

  public static ViewModelLifecycle provideViewModel(ComposePlayerModule module) {
    // On every call, a null return from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAutoHideViewModel());
  }

  @Override
  public ViewModelLifecycle get() {
    return provideViewModel(module);
  }
}
