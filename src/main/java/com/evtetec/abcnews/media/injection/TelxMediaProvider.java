/*
 * Provides a MediaPlayerManager that MediaPlayerModule2.createPlayerBuilderContext creates from
 * the Application, which applicationProvider resolves at each get().
 */
package com.evtetec.abcnews.media.injection;

import android.app.Application;

import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TelxMediaProvider implements Factory<MediaPlayerManager> {
  private final MediaPlayerModule2 module;

  private final Provider<Application> applicationProvider;

  public TelxMediaProvider(MediaPlayerModule2 module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static TelxMediaProvider create(MediaPlayerModule2 module, Provider<Application> applicationProvider) {
      return new TelxMediaProvider(module, applicationProvider);
  }

  public static MediaPlayerManager proxyProvideTelxMedia(MediaPlayerModule2 instance,
      Application application) {
    // A null manager throws a NullPointerException; the Application itself is not checked here.
    return Preconditions.checkNotNullFromProvides(instance.createPlayerBuilderContext(application));
  }

  @Override
  public MediaPlayerManager get() {
    // No manager is cached; each call goes back to the module.
    return proxyProvideTelxMedia(module, applicationProvider.get());
  }
}
