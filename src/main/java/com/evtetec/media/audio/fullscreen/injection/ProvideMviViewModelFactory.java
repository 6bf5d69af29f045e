/*
 * Exposes the MviTracker that FullscreenDependencies returns from getBreadCrumber, asking again on
 * every get(). The static provideMviViewModel makes the call and turns a null tracker into a
 * NullPointerException, so callers of get() receive a non-null MviTracker or an exception.
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMviViewModelFactory implements Factory<MviTracker> {
  private final FullscreenDependencies component;

  public ProvideMviViewModelFactory(FullscreenDependencies component) {
    this.component = component;
  }

  public static ProvideMviViewModelFactory create(FullscreenDependencies component) {
    return new ProvideMviViewModelFactory(component);
  }

  public static MviTracker provideMviViewModel(FullscreenDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getBreadCrumber());
  }

  @Override
  public MviTracker get() {
    return provideMviViewModel(component);
  }
}
