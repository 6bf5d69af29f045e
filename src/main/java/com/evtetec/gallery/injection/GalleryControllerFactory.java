/*
 * Supplies a GalleryViewModel by collecting eight dependencies from their providers and passing
 * them to ImageGalleryViewModelModule.provideResultFactory. The constructor and create only store
 * the providers, and nothing is resolved until get(). get() calls each provider once, in field
 * order, and hands the values to the static proxy. The proxy is where the module is actually
 * invoked and where a null result becomes a NullPointerException. No instance is kept, so every
 * get() asks the module again.
 */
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
 * bookmark repository, event chain node and feature context builder.
 */
public final class GalleryControllerFactory implements Factory<GalleryViewModel> {
    private final ImageGalleryViewModelModule module;

    private final javax.inject.Provider<ContentRepository> imageGalleryRepositoryProvider;

    /**
     * Supplies the GalleryCardFactory, a type that GalleryRepositoryFactory in this package also
     * provides from a ClassKeyedAdapterDelegate.
     */
    private final javax.inject.Provider<GalleryCardFactory> photoContentTransformerProvider;

    /**
     * Holds the ContentRemover provider. Its name matches the meteringRepository parameter of the
     * proxy, not the type it supplies.
     */
    private final javax.inject.Provider<ContentRemover> meteringRepositoryProvider;

    /**
     * The OneIdRepository, a type that OneIdFactory supplies from ImageGalleryDependencies.
     */
    private final javax.inject.Provider<OneIdRepository> oneIdProvider;

    /**
     * The Moshi instance, a type that MoshiFactory supplies from
     * ImageGalleryDependencies.getMoshi.
     */
    private final javax.inject.Provider<Moshi> moshiProvider;

    /**
     * Supplies the BookmarkRepository that provideResultFactory receives as its sixth argument.
     */
    private final javax.inject.Provider<BookmarkRepository> imageGalleryBannerRepositoryProvider;

    private final javax.inject.Provider<EventChainNode> courierProvider;

    /**
     * A FeatureContext.Builder is requested from this provider at each get(), so whether calls
     * share one builder depends on the provider.
     */
    private final javax.inject.Provider<FeatureContext.Builder> featureContextBuilderProvider;

    public GalleryControllerFactory(ImageGalleryViewModelModule module,
            javax.inject.Provider<ContentRepository> imageGalleryRepositoryProvider,
            javax.inject.Provider<GalleryCardFactory> photoContentTransformerProvider,
            javax.inject.Provider<ContentRemover> meteringRepositoryProvider,
            javax.inject.Provider<OneIdRepository> oneIdProvider, javax.inject.Provider<Moshi> moshiProvider,
            javax.inject.Provider<BookmarkRepository> imageGalleryBannerRepositoryProvider,
            javax.inject.Provider<EventChainNode> courierProvider,
            javax.inject.Provider<FeatureContext.Builder> featureContextBuilderProvider) {
        this.module = module;
        this.imageGalleryRepositoryProvider = imageGalleryRepositoryProvider;
        this.photoContentTransformerProvider = photoContentTransformerProvider;
        this.meteringRepositoryProvider = meteringRepositoryProvider;
        this.oneIdProvider = oneIdProvider;
        this.moshiProvider = moshiProvider;
        this.imageGalleryBannerRepositoryProvider = imageGalleryBannerRepositoryProvider;
        this.courierProvider = courierProvider;
        this.featureContextBuilderProvider = featureContextBuilderProvider;
    }

    @Override
    public GalleryViewModel get() {
        // Providers are called left to right in the argument order of provideResultFactory. A
        // provider that throws stops the call before the module runs.
        return proxyProvideStateViewModel(module, imageGalleryRepositoryProvider.get(), photoContentTransformerProvider.get(), meteringRepositoryProvider.get(), oneIdProvider.get(), moshiProvider.get(), imageGalleryBannerRepositoryProvider.get(), courierProvider.get(), featureContextBuilderProvider.get());
    }

    public static GalleryControllerFactory create(ImageGalleryViewModelModule module,
            javax.inject.Provider<ContentRepository> imageGalleryRepositoryProvider,
            javax.inject.Provider<GalleryCardFactory> photoContentTransformerProvider,
            javax.inject.Provider<ContentRemover> meteringRepositoryProvider,
            javax.inject.Provider<OneIdRepository> oneIdProvider, javax.inject.Provider<Moshi> moshiProvider,
            javax.inject.Provider<BookmarkRepository> imageGalleryBannerRepositoryProvider,
            javax.inject.Provider<EventChainNode> courierProvider,
            javax.inject.Provider<FeatureContext.Builder> featureContextBuilderProvider) {
        return new GalleryControllerFactory(module, imageGalleryRepositoryProvider, photoContentTransformerProvider, meteringRepositoryProvider, oneIdProvider, moshiProvider, imageGalleryBannerRepositoryProvider, courierProvider, featureContextBuilderProvider);
    }

    public static GalleryViewModel proxyProvideStateViewModel(ImageGalleryViewModelModule instance,
            ContentRepository imageGalleryRepository, GalleryCardFactory photoContentTransformer,
            ContentRemover meteringRepository, OneIdRepository oneId, Moshi moshi,
            BookmarkRepository imageGalleryBannerRepository, EventChainNode courier,
            FeatureContext.Builder featureContextBuilder) {
        // Arguments are positional and follow provideResultFactory's parameter list. A null
        // GalleryViewModel makes checkNotNullFromProvides throw NullPointerException.
        return Preconditions.checkNotNullFromProvides(instance.provideResultFactory(imageGalleryRepository, photoContentTransformer, meteringRepository, oneId, moshi, imageGalleryBannerRepository, courier, featureContextBuilder));
    }
}
