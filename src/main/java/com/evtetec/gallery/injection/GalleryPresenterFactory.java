/*
 * Supplies the ImageGalleryViewStateReducer by passing an EventChainNode and an
 * ImageGalleryContext builder to ImageGalleryViewModelModule.provideViewStateFactory. The same
 * reducer type is one of the inputs GalleryViewModelProviderFactory hands to provideViewModel.
 */
package com.evtetec.gallery.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.gallery.telemetry.ImageGalleryContext;
import com.evtetec.gallery.viewmodel.ImageGalleryViewStateReducer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryPresenterFactory implements Factory<ImageGalleryViewStateReducer> {
    private final ImageGalleryViewModelModule module;

    private final javax.inject.Provider<EventChainNode> courierProvider;

    /**
     * The telemetry builder is drawn from its provider on every get(), so reuse across calls
     * depends on that provider.
     */
    private final javax.inject.Provider<ImageGalleryContext.ImageGalleryContextBuilder> telemetryBuilderProvider;

    public GalleryPresenterFactory(ImageGalleryViewModelModule module,
            javax.inject.Provider<EventChainNode> courierProvider,
            javax.inject.Provider<ImageGalleryContext.ImageGalleryContextBuilder> telemetryBuilderProvider) {
        this.module = module;
        this.courierProvider = courierProvider;
        this.telemetryBuilderProvider = telemetryBuilderProvider;
    }

    @Override
    public ImageGalleryViewStateReducer get() {
        // No value is held between calls, and each get() resolves both providers and invokes the
        // module again.
        return proxyProvidePresenter(module, courierProvider.get(), telemetryBuilderProvider.get());
    }

    public static GalleryPresenterFactory create(ImageGalleryViewModelModule module,
            javax.inject.Provider<EventChainNode> courierProvider,
            javax.inject.Provider<ImageGalleryContext.ImageGalleryContextBuilder> telemetryBuilderProvider) {
        return new GalleryPresenterFactory(module, courierProvider, telemetryBuilderProvider);
    }

    public static ImageGalleryViewStateReducer proxyProvidePresenter(
            ImageGalleryViewModelModule instance, EventChainNode courier,
            ImageGalleryContext.ImageGalleryContextBuilder telemetryBuilder) {
        // The courier goes first and the builder second, matching provideViewStateFactory. A null
        // reducer throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(instance.provideViewStateFactory(courier, telemetryBuilder));
    }
}
