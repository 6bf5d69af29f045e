/*
 * Forwards the gallery storage, the store registry and a fetch function to
 * GalleryRepositoryModule.createGalleryRepository and returns what the module builds. Each get
 * resolves the three providers in declaration order and calls the module again, with no caching
 * here. The static method can be used on its own when the three inputs are already resolved.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry;
import com.evtetec.api.unison.raw.GalleryContent;
import com.evtetec.api.unison.raw.GalleryResponse;
import com.evtetec.model.core.ImageGallery;
import com.evtetec.store.Storage;
import com.evtetec.store.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

/**
 * Yields the gallery Store over GalleryContent and ImageGallery keyed by String. It combines
 * the Storage, the AssociatedStoreRegistry and a function from String to Single of GalleryResponse.
 */
public final class GalleryStoreFactory implements Factory<Store<GalleryContent, ImageGallery, String>> {
    private final GalleryRepositoryModule module;
    /**
     * The storage is keyed by String and holds ImageGallery values, which are the same key and
     * output types as the resulting Store.
     */
    private final Provider<Storage<ImageGallery, String>> storageProvider;
    private final Provider<AssociatedStoreRegistry> registryProvider;
    /**
     * The fetcher takes a String key and returns a Single of GalleryResponse. It is handed to the
     * module and is not called in this class.
     */
    private final Provider<Function1<String, Single<GalleryResponse>>> fetcherProvider;

    public GalleryStoreFactory(GalleryRepositoryModule module, Provider<Storage<ImageGallery, String>> storageProvider, Provider<AssociatedStoreRegistry> registryProvider, Provider<Function1<String, Single<GalleryResponse>>> fetcherProvider) {
        this.module = module;
        this.storageProvider = storageProvider;
        this.registryProvider = registryProvider;
        this.fetcherProvider = fetcherProvider;
    }

    public static GalleryStoreFactory create(GalleryRepositoryModule module, Provider<Storage<ImageGallery, String>> storageProvider, Provider<AssociatedStoreRegistry> registryProvider, Provider<Function1<String, Single<GalleryResponse>>> fetcherProvider) {
        return new GalleryStoreFactory(module, storageProvider, registryProvider, fetcherProvider);
    }

    /**
     * A null Store from the module throws NullPointerException. The argument types are all
     * distinct, so they cannot be swapped without a compile error.
     */
    public static Store<GalleryContent, ImageGallery, String> provideGalleryStore(GalleryRepositoryModule instance, Storage<ImageGallery, String> storage, AssociatedStoreRegistry registry, Function1<String, Single<GalleryResponse>> fetcher) {
        return Preconditions.checkNotNullFromProvides(instance.createGalleryRepository(storage, registry, fetcher));
    }

    @Override
    public Store<GalleryContent, ImageGallery, String> get() {
        return provideGalleryStore(this.module, this.storageProvider.get(), this.registryProvider.get(), this.fetcherProvider.get());
    }
}
