/*
 * Binds FullscreenPlayerSideEffectFactory to the result of
 * ViewModelModule.provideSideEffectHandler and takes no inputs besides the module.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.abcnews.fullscreenplayer.viewmodel.FullscreenPlayerSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerControlsViewModelProvider
    implements Factory<FullscreenPlayerSideEffectFactory> {
  private final ViewModelModule module;

  public PlayerControlsViewModelProvider(ViewModelModule module) {
    this.module = module;
  }

  public static PlayerControlsViewModelProvider create(ViewModelModule module) {
    return new PlayerControlsViewModelProvider(module);
  }

  public static FullscreenPlayerSideEffectFactory provideSideEffectFactory(ViewModelModule instance) {
    // Each call goes back to the module; a null handler throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSideEffectHandler());
  }

  @Override
  public FullscreenPlayerSideEffectFactory get() {
    // Delegates to the static form, so generated code and this instance share one code path.
    return provideSideEffectFactory(module);
  }
}
