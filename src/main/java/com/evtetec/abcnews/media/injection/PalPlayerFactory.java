/*
 * Creates a NonceFetcher by passing the Application, read from its provider when get() runs, to
 * MediaPlayerModule2.createPalNonceManager. create and the constructor only store the module and
 * provider; the static providePal does the work and rejects a null result.
 */
package com.evtetec.abcnews.media.injection;

import android.app.Application;

import com.evtetec.media.playbacksession.pal.NonceFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PalPlayerFactory implements Factory<NonceFetcher> {
  private final MediaPlayerModule2 module;

  private final Provider<Application> applicationProvider;

  public PalPlayerFactory(MediaPlayerModule2 module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public NonceFetcher get() {
    // With no stored result, each get() asks for the Application and calls createPalNonceManager
    // anew.
    return providePal(module, applicationProvider.get());
  }

  public static PalPlayerFactory create(
      MediaPlayerModule2 module, Provider<Application> applicationProvider) {
    return new PalPlayerFactory(module, applicationProvider);
  }

  /** Proxies {@link MediaPlayerModule2#createPalNonceManager(Application)}. */
  public static NonceFetcher providePal(MediaPlayerModule2 instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.createPalNonceManager(application));
  }
}
