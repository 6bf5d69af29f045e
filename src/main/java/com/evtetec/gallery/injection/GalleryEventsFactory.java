package com.evtetec.gallery.injection;

import com.evtetec.mvi.relay.EventBus;
import com.evtetec.gallery.view.GalleryAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

/**
 * Supplies the s<GalleryAction> stream from ImageGalleryModule.galleryEvents, fed by an EventBus
 * plus an id, a position and a title.
 */
public final class GalleryEventsFactory implements Factory<Observable<GalleryAction>> {
    private final ImageGalleryModule module;

    private final javax.inject.Provider<EventBus> relayProvider;

    private final javax.inject.Provider<String> idProvider;

    private final javax.inject.Provider<Integer> positionProvider;

    private final javax.inject.Provider<String> titleProvider;

    public GalleryEventsFactory(ImageGalleryModule module, javax.inject.Provider<EventBus> relayProvider,
            javax.inject.Provider<String> idProvider, javax.inject.Provider<Integer> positionProvider,
            javax.inject.Provider<String> titleProvider) {
        this.module = module;
        this.relayProvider = relayProvider;
        this.idProvider = idProvider;
        this.positionProvider = positionProvider;
        this.titleProvider = titleProvider;
    }

    @Override
    public Observable<GalleryAction> get() {
        // positionProvider yields an Integer that is unboxed to int for proxyProvideEvents. If
        // that provider returns null, a NullPointerException is thrown here.
        return proxyProvideEvents(module, relayProvider.get(), idProvider.get(), positionProvider.get(), titleProvider.get());
    }

    public static GalleryEventsFactory create(ImageGalleryModule module,
            javax.inject.Provider<EventBus> relayProvider, javax.inject.Provider<String> idProvider,
            javax.inject.Provider<Integer> positionProvider, javax.inject.Provider<String> titleProvider) {
        return new GalleryEventsFactory(module, relayProvider, idProvider, positionProvider, titleProvider);
    }

    /**
     * id and title are both String, so swapping them still compiles. Keep them in the order
     * galleryEvents expects.
     */
    public static Observable<GalleryAction> proxyProvideEvents(ImageGalleryModule instance,
            EventBus relay, String id, int position, String title) {
        return Preconditions.checkNotNullFromProvides(instance.galleryEvents(relay, id, position, title));
    }
}
