/*
 * Builds a PrePlayRepository by passing a PrePlayService, read from its provider when get() runs,
 * to MediaPlayerModule2.createPrePlayPlaybackSessionFactory. The static providePreplay does the
 * call and turns a null result into a NullPointerException.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.playbacksession.preplay.PrePlayRepository;
import com.evtetec.media.playbacksession.preplay.service.PrePlayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreplayFactory implements Factory<PrePlayRepository> {
  private final MediaPlayerModule2 module;

  private final Provider<PrePlayService> serviceProvider;

  public PreplayFactory(MediaPlayerModule2 module, Provider<PrePlayService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public PrePlayRepository get() {
    // The service is requested anew on each call; whether it is the same object each time depends
    // only on its provider.
    return providePreplay(module, serviceProvider.get());
  }

  public static PreplayFactory create(
      MediaPlayerModule2 module, Provider<PrePlayService> serviceProvider) {
    return new PreplayFactory(module, serviceProvider);
  }

  /** Proxies {@link MediaPlayerModule2#createPrePlayPlaybackSessionFactory(PrePlayService)}. */
  public static PrePlayRepository providePreplay(MediaPlayerModule2 instance, PrePlayService service) {
    return Preconditions.checkNotNullFromProvides(instance.createPrePlayPlaybackSessionFactory(service));
  }
}
