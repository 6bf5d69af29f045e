package com.evtetec.gallery.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.gallery.data.BookmarkRepository;
import com.evtetec.gallery.data.GalleryCardFactory;
import com.evtetec.gallery.viewmodel.GalleryViewModel;
import com.evtetec.identity.oneid.OneIdRepository;
import com.evtetec.model.core.FeatureContext;
import com.evtetec.model.core.repository.ContentRemover;
import com.evtetec.model.core.repository.ContentRepository;
import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the GalleryViewModel that ImageGalleryViewModelModule.provideResultFactory builds from
 * eight dependencies: content repository, card factory, content remover, OneId repository, u,
 * bookmark repository, event chain node and feature context builder. The field names do not match
 * their types, so rely on the generic parameters when rewiring.
 */
public final class GalleryControllerFactory implements Factory<GalleryViewModel> {
    private final ImageGalleryViewModelModule module;

    private final javax.inject.Provider<ContentRepository> modelRepositoryProvider;

    private final javax.inject.Provider<GalleryCardFactory> galleryRepositoryProvider;

    private final javax.inject.Provider<ContentRemover> repositoryProvider;

    private final javax.inject.Provider<OneIdRepository> oneIdProvider;

    private final javax.inject.Provider<Moshi> moshiProvider;

    private final javax.inject.Provider<BookmarkRepository> gallerySourceProvider;

    private final javax.inject.Provider<EventChainNode> courierProvider;

    private final javax.inject.Provider<FeatureContext.Builder> analyticsProvider;

    public GalleryControllerFactory(ImageGalleryViewModelModule module,
            javax.inject.Provider<ContentRepository> modelRepositoryProvider,
            javax.inject.Provider<GalleryCardFactory> galleryRepositoryProvider,
            javax.inject.Provider<ContentRemover> repositoryProvider,
            javax.inject.Provider<OneIdRepository> oneIdProvider, javax.inject.Provider<Moshi> moshiProvider,
            javax.inject.Provider<BookmarkRepository> gallerySourceProvider,
            javax.inject.Provider<EventChainNode> courierProvider,
            javax.inject.Provider<FeatureContext.Builder> analyticsProvider) {
        this.module = module;
        this.modelRepositoryProvider = modelRepositoryProvider;
        this.galleryRepositoryProvider = galleryRepositoryProvider;
        this.repositoryProvider = repositoryProvider;
        this.oneIdProvider = oneIdProvider;
        this.moshiProvider = moshiProvider;
        this.gallerySourceProvider = gallerySourceProvider;
        this.courierProvider = courierProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public GalleryViewModel get() {
        // Every provider is resolved on each call, in the parameter order of provideResultFactory.
        // A failure in any of them aborts the build before the module method runs. Nothing is
        // cached, so each get() yields a new result from the module.
        return proxyProvideStateViewModel(module, modelRepositoryProvider.get(), galleryRepositoryProvider.get(), repositoryProvider.get(), oneIdProvider.get(), moshiProvider.get(), gallerySourceProvider.get(), courierProvider.get(), analyticsProvider.get());
    }

    public static GalleryControllerFactory create(ImageGalleryViewModelModule module,
            javax.inject.Provider<ContentRepository> modelRepositoryProvider,
            javax.inject.Provider<GalleryCardFactory> galleryRepositoryProvider,
            javax.inject.Provider<ContentRemover> repositoryProvider,
            javax.inject.Provider<OneIdRepository> oneIdProvider, javax.inject.Provider<Moshi> moshiProvider,
            javax.inject.Provider<BookmarkRepository> gallerySourceProvider,
            javax.inject.Provider<EventChainNode> courierProvider,
            javax.inject.Provider<FeatureContext.Builder> analyticsProvider) {
        return new GalleryControllerFactory(module, modelRepositoryProvider, galleryRepositoryProvider, repositoryProvider, oneIdProvider, moshiProvider, gallerySourceProvider, courierProvider, analyticsProvider);
    }

    /**
     * Static entry point for callers that already hold all eight instances.
     */
    public static GalleryViewModel proxyProvideStateViewModel(ImageGalleryViewModelModule instance,
            ContentRepository modelRepository, GalleryCardFactory galleryRepository,
            ContentRemover repository, OneIdRepository oneId, Moshi moshi,
            BookmarkRepository gallerySource, EventChainNode courier,
            FeatureContext.Builder analytics) {
        return Preconditions.checkNotNullFromProvides(instance.provideResultFactory(modelRepository, galleryRepository, repository, oneId, moshi, gallerySource, courier, analytics));
    }
}
