/*
 * Builds the photo fetch function, a Kotlin Function1 from a String to a Single of PhotoResponse.
 * get() resolves configuration and the ImageGalleryApi, and the static helper hands both to
 * PhotoGalleryModule.createPhotoFetcher, throwing NullPointerException on a null return.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.ImageGalleryApi;
import com.evtetec.api.unison.raw.PhotoResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

public final class PhotoFetcherFactory implements Factory<Function1<String, Single<PhotoResponse>>> {
  private final PhotoGalleryModule module;

  private final javax.inject.Provider<ConfigurationComponent> configProvider;

  /**
   * API of the type ImageGalleryApiFactory produces, resolved after configuration.
   */
  private final javax.inject.Provider<ImageGalleryApi> apiProvider;

  public PhotoFetcherFactory(PhotoGalleryModule module,
      javax.inject.Provider<ConfigurationComponent> configProvider,
      javax.inject.Provider<ImageGalleryApi> apiProvider) {
    this.module = module;
    this.configProvider = configProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public Function1<String, Single<PhotoResponse>> get() {
    return providePhotoFetcher(module, configProvider.get(), apiProvider.get());
  }

  public static PhotoFetcherFactory create(PhotoGalleryModule module,
      javax.inject.Provider<ConfigurationComponent> configProvider,
      javax.inject.Provider<ImageGalleryApi> apiProvider) {
    return new PhotoFetcherFactory(module, configProvider, apiProvider);
  }

  /**
   * Configuration comes first here while the API comes first in VideoResponseFetcherFactory; each
   * helper mirrors its own module method.
   */
  public static Function1<String, Single<PhotoResponse>> providePhotoFetcher(PhotoGalleryModule instance,
      ConfigurationComponent config, ImageGalleryApi api) {
    return Preconditions.checkNotNullFromProvides(instance.createPhotoFetcher(config, api));
  }
}
