/*
 * Exposes the ProgressSource from FullscreenDependencies.getMediaProgressService, asked again on
 * every get(). The static provideProgress makes the call and throws NullPointerException on a null
 * source. ProvideFullscreenStateFactory takes a ProgressSource provider of this type.
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.media.common.progress.ProgressSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideProgressFactory implements Factory<ProgressSource> {
  private final FullscreenDependencies component;

  public ProvideProgressFactory(FullscreenDependencies component) {
    this.component = component;
  }

  public static ProvideProgressFactory create(FullscreenDependencies component) {
    return new ProvideProgressFactory(component);
  }

  public static ProgressSource provideProgress(FullscreenDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getMediaProgressService());
  }

  @Override
  public ProgressSource get() {
    return provideProgress(component);
  }
}
