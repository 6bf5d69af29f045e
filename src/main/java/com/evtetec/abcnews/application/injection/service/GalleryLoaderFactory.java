/*
 * Each get() resolves a ConfigurationComponent and then an ImageGalleryApi, and passes both to
 * GalleryRepositoryModule.provideGalleryFetcher. The resulting function has the same
 * String-to-Single shape as the loader that AudioStoreFactory takes, but it yields
 * GalleryResponse.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.ImageGalleryApi;
import com.evtetec.api.unison.raw.GalleryResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

/**
 * Supplies a function from a String to a Single of GalleryResponse, which the module builds from the
 * configuration component and the gallery api.
 */
public final class GalleryLoaderFactory implements Factory<Function1<String, Single<GalleryResponse>>> {
  private final GalleryRepositoryModule module;

  private final javax.inject.Provider<ConfigurationComponent> configurationComponentProvider;

  /**
   * This provider is resolved only after the configuration provider, so if the configuration
   * provider throws, this one is never called.
   */
  private final javax.inject.Provider<ImageGalleryApi> imageGalleryApiProvider;

  public GalleryLoaderFactory(GalleryRepositoryModule module,
      javax.inject.Provider<ConfigurationComponent> configurationComponentProvider,
      javax.inject.Provider<ImageGalleryApi> imageGalleryApiProvider) {
    this.module = module;
    this.configurationComponentProvider = configurationComponentProvider;
    this.imageGalleryApiProvider = imageGalleryApiProvider;
  }

  @Override
  public Function1<String, Single<GalleryResponse>> get() {
    return provideGalleryLoader(module, configurationComponentProvider.get(), imageGalleryApiProvider.get());
  }

  public static GalleryLoaderFactory create(GalleryRepositoryModule module,
      javax.inject.Provider<ConfigurationComponent> configurationComponentProvider,
      javax.inject.Provider<ImageGalleryApi> imageGalleryApiProvider) {
    return new GalleryLoaderFactory(module, configurationComponentProvider, imageGalleryApiProvider);
  }

  public static Function1<String, Single<GalleryResponse>> provideGalleryLoader(
      GalleryRepositoryModule instance, ConfigurationComponent configurationComponent,
      ImageGalleryApi imageGalleryApi) {
    // A null function from the module throws a NullPointerException here. The returned function is
    // not invoked here, and no String is passed to it until a consumer calls it.
    return Preconditions.checkNotNullFromProvides(instance.provideGalleryFetcher(configurationComponent, imageGalleryApi));
  }
}
