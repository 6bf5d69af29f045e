/*
 * Produces a PlayerTracksData by passing the Application, read from its provider during get(), to
 * MediaPlayerModule2.createPlayerTracksData. The static provideModel does the call and rejects
 * null, so code that already has an Application can also use it.
 */
package com.evtetec.abcnews.media.injection;

import android.app.Application;

import com.evtetec.media.player.creation.model.PlayerTracksData;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerModelFactory implements Factory<PlayerTracksData> {
  private final MediaPlayerModule2 module;

  private final Provider<Application> applicationProvider;

  public PlayerModelFactory(MediaPlayerModule2 module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PlayerTracksData get() {
    // The Application is requested on every call, never at construction.
    return provideModel(module, applicationProvider.get());
  }

  public static PlayerModelFactory create(
      MediaPlayerModule2 module, Provider<Application> applicationProvider) {
    return new PlayerModelFactory(module, applicationProvider);
  }

  /** Proxies {@link MediaPlayerModule2#createPlayerTracksData(Application)}. */
  public static PlayerTracksData provideModel(
      MediaPlayerModule2 instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.createPlayerTracksData(application));
  }
}
