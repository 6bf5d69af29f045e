/*
 * Creates the ShieldPlaybackSession with MediaPlayerModule2.createShieldPlaybackSessionFactory
 * from the Application and a ShieldService. The service type is what ShieldServiceProvider
 * returns, and the session type is one of the inputs of PlaybackSessionProvider.
 */
package com.evtetec.abcnews.media.injection;

import android.app.Application;

import com.evtetec.media.playbacksession.shield.ShieldPlaybackSession;
import com.evtetec.media.playbacksession.shield.service.ShieldService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShieldProvider implements Factory<ShieldPlaybackSession> {
  private final MediaPlayerModule2 module;

  private final Provider<Application> applicationProvider;

  private final Provider<ShieldService> shieldServiceProvider;

  public ShieldProvider(MediaPlayerModule2 module, Provider<Application> applicationProvider, Provider<ShieldService> shieldServiceProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.shieldServiceProvider = shieldServiceProvider;
  }

  public static ShieldProvider create(MediaPlayerModule2 module, Provider<Application> applicationProvider, Provider<ShieldService> shieldServiceProvider) {
      return new ShieldProvider(module, applicationProvider, shieldServiceProvider);
  }

  public static ShieldPlaybackSession proxyProvideShield(MediaPlayerModule2 instance, Application application, ShieldService service) {
    // A null session from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createShieldPlaybackSessionFactory(application, service));
  }

  @Override
  public ShieldPlaybackSession get() {
    // The Application is fetched before the service, and both are resolved again on every call.
    return proxyProvideShield(module, applicationProvider.get(), shieldServiceProvider.get());
  }
}
