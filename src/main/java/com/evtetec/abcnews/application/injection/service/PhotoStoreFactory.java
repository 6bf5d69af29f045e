/*
 * Passes a Storage of Photo2 keyed by String, the AssociatedStoreRegistry and a
 * String-to-Single<PhotoResponse> fetcher to PhotoGalleryModule.createPhotoStore. The constructor
 * and create only record the providers. Each get() resolves them and asks the module for a new
 * Store, and a null answer raises NullPointerException. The Store it yields has the same type
 * BookmarkRepositoryFactory expects for its photo store.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry;
import com.evtetec.api.unison.raw.Photo;
import com.evtetec.api.unison.raw.PhotoResponse;
import com.evtetec.store.Storage;
import com.evtetec.store.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

/**
 * Builds the photo Store keyed by String. The imported Photo is com.evtetec.api.unison.raw.Photo;
 * the store maps it to Photo2.
 */
public final class PhotoStoreFactory implements Factory<Store<Photo, com.evtetec.model.core.Photo2, String>> {
  private final PhotoGalleryModule instance;

  /**
   * Storage of Photo2 keyed by String. Its key type matches the String that the fetcher takes.
   */
  private final Provider<Storage<com.evtetec.model.core.Photo2, String>> contentStoreProvider;

  /**
   * BlogStoreFactory takes a provider of the same registry type. Both modules receive the registry
   * as their second argument.
   */
  private final Provider<AssociatedStoreRegistry> helperProvider;

  private final Provider<Function1<String, Single<PhotoResponse>>> photoFetcherProvider;

  public PhotoStoreFactory(PhotoGalleryModule instance,
      Provider<Storage<com.evtetec.model.core.Photo2, String>> contentStoreProvider,
      Provider<AssociatedStoreRegistry> helperProvider,
      Provider<Function1<String, Single<PhotoResponse>>> photoFetcherProvider) {
    this.instance = instance;
    this.contentStoreProvider = contentStoreProvider;
    this.helperProvider = helperProvider;
    this.photoFetcherProvider = photoFetcherProvider;
  }

  @Override
  public Store<Photo, com.evtetec.model.core.Photo2, String> get() {
    return providePhotoStore(instance, contentStoreProvider.get(), helperProvider.get(), photoFetcherProvider.get());
  }

  public static PhotoStoreFactory create(PhotoGalleryModule instance,
      Provider<Storage<com.evtetec.model.core.Photo2, String>> contentStoreProvider,
      Provider<AssociatedStoreRegistry> helperProvider,
      Provider<Function1<String, Single<PhotoResponse>>> photoFetcherProvider) {
    return new PhotoStoreFactory(instance, contentStoreProvider, helperProvider, photoFetcherProvider);
  }

  public static Store<Photo, com.evtetec.model.core.Photo2, String> providePhotoStore(
      PhotoGalleryModule instance, Storage<com.evtetec.model.core.Photo2, String> contentStore,
      AssociatedStoreRegistry associatedStoreRegistry,
      Function1<String, Single<PhotoResponse>> fetcher) {
    // The static form lets generated code build the Store from values it has already resolved,
    // without creating a factory.
    return Preconditions.checkNotNullFromProvides(instance.createPhotoStore(contentStore, associatedStoreRegistry, fetcher));
  }
}
