/*
 * Produces a MediaPlayerManager by passing the Application, read from its provider during get(),
 * to AudioPlayerModule.provideTelxMediaClient, and raises a NullPointerException if that returns
 * null. AudioFullscreenFactory takes this type as its fourth input.
 */
package com.evtetec.abcnews.media.injection;

import android.app.Application;

import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelxMediaFactory implements Factory<MediaPlayerManager> {
  private final AudioPlayerModule module;

  private final Provider<Application> applicationProvider;

  public TelxMediaFactory(AudioPlayerModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public MediaPlayerManager get() {
    // This class holds no MediaPlayerManager, so repeated get() calls invoke
    // provideTelxMediaClient each time.
    return provideTelxMedia(module, applicationProvider.get());
  }

  public static TelxMediaFactory create(
      AudioPlayerModule module, Provider<Application> applicationProvider) {
    return new TelxMediaFactory(module, applicationProvider);
  }

  /** Proxies {@link AudioPlayerModule#provideTelxMediaClient(Application)}. */
  public static MediaPlayerManager provideTelxMedia(AudioPlayerModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideTelxMediaClient(application));
  }
}
