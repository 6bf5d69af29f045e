/*
 * Binds FullscreenPlayerViewState to the value that ViewModelModule.provideDefaultViewState
 * returns; it takes no other inputs.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerViewModelProvider implements Factory<FullscreenPlayerViewState> {
  private final ViewModelModule module;

  public PlayerViewModelProvider(ViewModelModule module) {
    this.module = module;
  }

  public static PlayerViewModelProvider create(ViewModelModule module) {
    return new PlayerViewModelProvider(module);
  }

  public static FullscreenPlayerViewState provideViewState(ViewModelModule instance) {
    // If the default state is null, the call throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDefaultViewState());
  }

  @Override
  public FullscreenPlayerViewState get() {
    // Nothing is cached here, so each get() asks the module again.
    return provideViewState(module);
  }
}
