/*
 * Exposes the Moshi instance held by ImageGalleryDependencies, reading it through getMoshi on each
 * get().
 */
package com.evtetec.gallery.injection;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiFactory implements Factory<Moshi> {
    private final ImageGalleryDependencies module;

    public MoshiFactory(ImageGalleryDependencies module) {
        this.module = module;
    }

    @Override
    public Moshi get() {
        return proxyProvideMoshi(module);
    }

    public static MoshiFactory create(ImageGalleryDependencies module) {
        return new MoshiFactory(module);
    }

    public static Moshi proxyProvideMoshi(ImageGalleryDependencies instance) {
        // checkNotNullFromProvides throws NullPointerException if getMoshi returns null, so
        // consumers of this factory never get a null Moshi.
        return Preconditions.checkNotNullFromProvides(instance.getMoshi());
    }
}
