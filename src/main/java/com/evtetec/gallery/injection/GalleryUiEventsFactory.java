/*
 * Supplies an Observable of GalleryAction from ImageGalleryModule.defaultEvents, which needs only
 * the EventBus. GalleryEventsFactory produces the same type from galleryEvents, which also takes
 * an id, a position and a type.
 */
package com.evtetec.gallery.injection;

import com.evtetec.mvi.relay.EventBus;
import com.evtetec.gallery.view.GalleryAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.Observable;

public final class GalleryUiEventsFactory implements Factory<Observable<GalleryAction>> {
    private final ImageGalleryModule module;

    private final javax.inject.Provider<EventBus> relayProvider;

    public GalleryUiEventsFactory(ImageGalleryModule module,
            javax.inject.Provider<EventBus> relayProvider) {
        this.module = module;
        this.relayProvider = relayProvider;
    }

    @Override
    public Observable<GalleryAction> get() {
        return proxyProvideUiEvents(module, relayProvider.get());
    }

    public static GalleryUiEventsFactory create(ImageGalleryModule module,
            javax.inject.Provider<EventBus> relayProvider) {
        return new GalleryUiEventsFactory(module, relayProvider);
    }

    public static Observable<GalleryAction> proxyProvideUiEvents(ImageGalleryModule instance,
            EventBus relay) {
        // A null Observable from defaultEvents throws NullPointerException here. Each get() asks
        // the module again with the current EventBus.
        return Preconditions.checkNotNullFromProvides(instance.defaultEvents(relay));
    }
}
