/*
 * Supplies a GalleryCardFactory by passing a ClassKeyedAdapterDelegate from pinwheelBinderProvider
 * to ImageGalleryViewModelModule.providePhotoContentTransformer. GalleryControllerFactory takes a
 * GalleryCardFactory as one of its eight inputs.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.data.GalleryCardFactory;
import com.evtetec.pinwheel.binder.ClassKeyedAdapterDelegate;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryRepositoryFactory implements Factory<GalleryCardFactory> {
    private final ImageGalleryViewModelModule module;

    private final javax.inject.Provider<ClassKeyedAdapterDelegate> pinwheelBinderProvider;

    public GalleryRepositoryFactory(ImageGalleryViewModelModule module,
            javax.inject.Provider<ClassKeyedAdapterDelegate> pinwheelBinderProvider) {
        this.module = module;
        this.pinwheelBinderProvider = pinwheelBinderProvider;
    }

    @Override
    public GalleryCardFactory get() {
        // The delegate is fetched from its provider on every get(), not at construction.
        return proxyProvideRepository(module, pinwheelBinderProvider.get());
    }

    public static GalleryRepositoryFactory create(ImageGalleryViewModelModule module,
            javax.inject.Provider<ClassKeyedAdapterDelegate> pinwheelBinderProvider) {
        return new GalleryRepositoryFactory(module, pinwheelBinderProvider);
    }

    public static GalleryCardFactory proxyProvideRepository(ImageGalleryViewModelModule instance,
            ClassKeyedAdapterDelegate pinwheelBinder) {
        // Each call asks the module again with the current delegate. A null GalleryCardFactory
        // makes checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.providePhotoContentTransformer(pinwheelBinder));
    }
}
