/*
 * Supplies an Observable of GalleryAction built by ImageGalleryModule.galleryEvents from an
 * EventBus, an id, a position and a type. get() resolves the four providers and forwards them
 * through proxyProvideEvents. That method unboxes the position and rejects a null Observable.
 */
package com.evtetec.gallery.injection;

import com.evtetec.mvi.relay.EventBus;
import com.evtetec.gallery.view.GalleryAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

/**
 * Supplies the s<GalleryAction> stream from ImageGalleryModule.galleryEvents, fed by an EventBus
 * plus an id, a position and a type.
 */
public final class GalleryEventsFactory implements Factory<Observable<GalleryAction>> {
    private final ImageGalleryModule module;

    private final javax.inject.Provider<EventBus> relayProvider;

    /**
     * idProvider and typeProvider both supply String, so they are told apart only by field name
     * and by the order in which get() passes them.
     */
    private final javax.inject.Provider<String> idProvider;

    /**
     * The provider returns a boxed Integer, which is unboxed to int on the way into the proxy. A
     * null here throws NullPointerException before galleryEvents runs.
     */
    private final javax.inject.Provider<Integer> positionProvider;

    private final javax.inject.Provider<String> typeProvider;

    public GalleryEventsFactory(ImageGalleryModule module, javax.inject.Provider<EventBus> relayProvider,
            javax.inject.Provider<String> idProvider, javax.inject.Provider<Integer> positionProvider,
            javax.inject.Provider<String> typeProvider) {
        this.module = module;
        this.relayProvider = relayProvider;
        this.idProvider = idProvider;
        this.positionProvider = positionProvider;
        this.typeProvider = typeProvider;
    }

    @Override
    public Observable<GalleryAction> get() {
        return proxyProvideEvents(module, relayProvider.get(), idProvider.get(), positionProvider.get(), typeProvider.get());
    }

    public static GalleryEventsFactory create(ImageGalleryModule module,
            javax.inject.Provider<EventBus> relayProvider, javax.inject.Provider<String> idProvider,
            javax.inject.Provider<Integer> positionProvider, javax.inject.Provider<String> typeProvider) {
        return new GalleryEventsFactory(module, relayProvider, idProvider, positionProvider, typeProvider);
    }

    /**
     * id and type are both String, so swapping them still compiles. Keep them in the order
     * galleryEvents expects.
     */
    public static Observable<GalleryAction> proxyProvideEvents(ImageGalleryModule instance,
            EventBus relay, String id, int position, String type) {
        // A null Observable from galleryEvents throws NullPointerException here, but an Observable
        // that emits nothing is accepted.
        return Preconditions.checkNotNullFromProvides(instance.galleryEvents(relay, id, position, type));
    }
}
