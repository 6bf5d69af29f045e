/*
 * Supplies a NetworkStatus, not an Application: the Application resolved from its provider goes
 * into MediaPlayerModule2.createConnectivityService, and the null-checked result is returned. The
 * static provideMediaApp does the same for a caller that holds the Application directly.
 */
package com.evtetec.abcnews.media.injection;

import android.app.Application;

import com.evtetec.NetworkStatus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaApplicationProvider implements Factory<NetworkStatus> {
  private final MediaPlayerModule2 module;

  private final Provider<Application> application;

  public MediaApplicationProvider(MediaPlayerModule2 module,
      Provider<Application> application) {
    this.module = module;
    this.application = application;
  }

  public static MediaApplicationProvider create(MediaPlayerModule2 module,
      Provider<Application> application) {
    return new MediaApplicationProvider(module, application);
  }

  public static NetworkStatus provideMediaApp(MediaPlayerModule2 module,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.createConnectivityService(application));
  }

  @Override
  public NetworkStatus get() {
    return provideMediaApp(module, application.get());
  }
}
