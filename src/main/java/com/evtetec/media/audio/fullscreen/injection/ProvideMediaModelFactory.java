/*
 * Exposes the MediaRepository returned by FullscreenDependencies.getMediaRepository, read again on
 * every get(). The static provideMediaModel does the work, so it can be called without a factory
 * instance, and it throws NullPointerException rather than return a null repository.
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.model.media.MediaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMediaModelFactory implements Factory<MediaRepository> {
  private final FullscreenDependencies component;

  public ProvideMediaModelFactory(FullscreenDependencies component) {
    this.component = component;
  }

  public static ProvideMediaModelFactory create(FullscreenDependencies component) {
    return new ProvideMediaModelFactory(component);
  }

  public static MediaRepository provideMediaModel(FullscreenDependencies instance) {
    return Preconditions.checkNotNullFromProvides(instance.getMediaRepository());
  }

  @Override
  public MediaRepository get() {
    return provideMediaModel(component);
  }
}
