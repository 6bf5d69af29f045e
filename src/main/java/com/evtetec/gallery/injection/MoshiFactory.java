package com.evtetec.gallery.injection;

import com.squareup.moshi.u;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the u instance from ImageGalleryDependencies.getMoshi. Nothing is cached here, so each
 * get() repeats the lookup.
 */
public final class MoshiFactory implements Factory<u> {
    private final ImageGalleryDependencies module;

    public MoshiFactory(ImageGalleryDependencies module) {
        this.module = module;
    }

    @Override
    public u get() {
        return proxyProvideMoshi(module);
    }

    public static MoshiFactory create(ImageGalleryDependencies module) {
        return new MoshiFactory(module);
    }

    public static u proxyProvideMoshi(ImageGalleryDependencies instance) {
        return Preconditions.checkNotNullFromProvides(instance.getMoshi());
    }
}
