/*
 * Binds FullscreenPlayerResultFactory to the object that ViewModelModule.provideResultHandler
 * returns; it needs no inputs beyond the module.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerResultFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerStateViewModelProvider implements Factory<FullscreenPlayerResultFactory> {
  private final ViewModelModule module;

  public PlayerStateViewModelProvider(ViewModelModule module) {
    this.module = module;
  }

  public static PlayerStateViewModelProvider create(ViewModelModule module) {
    return new PlayerStateViewModelProvider(module);
  }

  public static FullscreenPlayerResultFactory provideResultFactory(ViewModelModule instance) {
    // If provideResultHandler returns null, the call throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResultHandler());
  }

  @Override
  public FullscreenPlayerResultFactory get() {
    // Each get() reaches the module again, because this class keeps no instance.
    return provideResultFactory(module);
  }
}
