/*
 * Supplies a SideEffectFactory from ImageGalleryViewModelModule.provideSideEffectFactory, which
 * takes no arguments, and each get() asks the module again.
 */
package com.evtetec.gallery.injection;

import com.evtetec.gallery.viewmodel.SideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GalleryViewModelStateFactory implements Factory<SideEffectFactory> {
    private final ImageGalleryViewModelModule module;

    public GalleryViewModelStateFactory(ImageGalleryViewModelModule module) {
        this.module = module;
    }

    @Override
    public SideEffectFactory get() {
        return proxyProvideViewModelState(module);
    }

    public static GalleryViewModelStateFactory create(ImageGalleryViewModelModule module) {
        return new GalleryViewModelStateFactory(module);
    }

    public static SideEffectFactory proxyProvideViewModelState(ImageGalleryViewModelModule instance) {
        // A null SideEffectFactory from the module throws NullPointerException here instead of
        // being injected.
        return Preconditions.checkNotNullFromProvides(instance.provideSideEffectFactory());
    }
}
