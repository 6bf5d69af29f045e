/*
 * Creates the Android support MediaSessionCompat for the fullscreen video setup by passing the
 * Application from its provider to FullscreenVideoPlayerModule.provideMediaSessionCompat.
 * MediaSessionProviderFactory asks for this result type as one of its inputs.
 */
package com.evtetec.abcnews.media.injection;

import android.app.Application;
import android.support.v4.media.session.MediaSessionCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaSessionCompatFactory implements Factory<MediaSessionCompat> {
  private final FullscreenVideoPlayerModule module;

  private final Provider<Application> applicationProvider;

  public MediaSessionCompatFactory(
      FullscreenVideoPlayerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MediaSessionCompat get() {
    // The Application is read only when get() runs, not at construction, so the provider need not
    // be able to supply one when this factory is built.
    return provideMediaSession(module, applicationProvider.get());
  }

  public static MediaSessionCompatFactory create(
      FullscreenVideoPlayerModule module, Provider<Application> applicationProvider) {
    return new MediaSessionCompatFactory(module, applicationProvider);
  }

  /** Proxies {@link FullscreenVideoPlayerModule#provideMediaSessionCompat(Application)}. */
  public static MediaSessionCompat provideMediaSession(
      FullscreenVideoPlayerModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSessionCompat(application));
  }
}
