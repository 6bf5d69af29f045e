/*
 * Binds FullscreenPlayerReducer to whatever ViewModelModule.provideViewStateReducer returns, with
 * no other inputs.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerQueueViewModelProvider implements Factory<FullscreenPlayerReducer> {
  private final ViewModelModule module;

  public PlayerQueueViewModelProvider(ViewModelModule module) {
    this.module = module;
  }

  public static PlayerQueueViewModelProvider create(ViewModelModule module) {
    return new PlayerQueueViewModelProvider(module);
  }

  public static FullscreenPlayerReducer provideReducer(ViewModelModule instance) {
    // Called on every get(); a null reducer throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewStateReducer());
  }

  @Override
  public FullscreenPlayerReducer get() {
    // This class keeps no instance, so each repeated get() call reaches the module again.
    return provideReducer(module);
  }
}
