/*
 * Builds a MediaRepository by reading a ServiceSubcomponent from its provider and passing it to
 * MediaPlayerModule.provideMediaModel; a null result is turned into a NullPointerException.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;

import com.evtetec.model.media.MediaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaModelFactory implements Factory<MediaRepository> {
  private final MediaPlayerModule module;

  private final Provider<ServiceSubcomponent> serviceProvider;

  public MediaModelFactory(MediaPlayerModule module, Provider<ServiceSubcomponent> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MediaRepository get() {
    // Nothing is cached, so two get() calls mean two provider reads and two provideMediaModel
    // calls.
    return provideModel(module, serviceProvider.get());
  }

  /** Proxies {@link MediaPlayerModule#provideMediaModel(ServiceSubcomponent)}. */
  public static MediaRepository provideModel(MediaPlayerModule instance, ServiceSubcomponent service) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaModel(service));
  }
}
