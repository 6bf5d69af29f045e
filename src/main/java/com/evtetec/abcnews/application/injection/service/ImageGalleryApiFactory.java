/*
 * Creates the ImageGalleryApi from a RetrofitClient through
 * PhotoGalleryModule.provideImageGalleryApi; get() resolves the client, and the static helper
 * makes the call and throws NullPointerException on a null result.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.ImageGalleryApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImageGalleryApiFactory implements Factory<ImageGalleryApi> {
  private final PhotoGalleryModule module;

  /**
   * Network client the API is built on.
   */
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  public ImageGalleryApiFactory(PhotoGalleryModule module,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  @Override
  public ImageGalleryApi get() {
    // The ImageGalleryApi produced here is the type PhotoFetcherFactory consumes.
    return provideImageGalleryApi(module, retrofitClientProvider.get());
  }

  public static ImageGalleryApiFactory create(PhotoGalleryModule module,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    return new ImageGalleryApiFactory(module, retrofitClientProvider);
  }

  public static ImageGalleryApi provideImageGalleryApi(PhotoGalleryModule instance,
      RetrofitClient client) {
    return Preconditions.checkNotNullFromProvides(instance.provideImageGalleryApi(client));
  }
}
