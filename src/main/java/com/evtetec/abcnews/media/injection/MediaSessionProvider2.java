/*
 * Supplies the MediaSessionCompat that FullscreenVideoProgressModule.provideMediaSessionCompat
 * creates from the Application. This output type is the second input of
 * MediaSessionControllerProvider.
 */
package com.evtetec.abcnews.media.injection;

import android.app.Application;
import android.support.v4.media.session.MediaSessionCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaSessionProvider2 implements Factory<MediaSessionCompat> {
  private final FullscreenVideoProgressModule module;

  private final Provider<Application> applicationProvider;

  public MediaSessionProvider2(FullscreenVideoProgressModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static MediaSessionProvider2 create(FullscreenVideoProgressModule module, Provider<Application> applicationProvider) {
      return new MediaSessionProvider2(module, applicationProvider);
  }

  public static MediaSessionCompat proxyProvideMediaSession(FullscreenVideoProgressModule instance, Application application) {
    // A null result throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaSessionCompat(application));
  }

  @Override
  public MediaSessionCompat get() {
    // Each get() reruns the module method with a newly resolved Application; this factory holds no
    // session of its own.
    return proxyProvideMediaSession(module, applicationProvider.get());
  }
}
