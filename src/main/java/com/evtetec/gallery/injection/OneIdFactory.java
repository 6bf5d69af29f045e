/*
 * Exposes the OneIdRepository from ImageGalleryDependencies.getOneIdRepository. Each get() reads
 * it again rather than storing it.
 */
package com.evtetec.gallery.injection;

import com.evtetec.identity.oneid.OneIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneIdFactory implements Factory<OneIdRepository> {
    private final ImageGalleryDependencies module;

    public OneIdFactory(ImageGalleryDependencies module) {
        this.module = module;
    }

    @Override
    public OneIdRepository get() {
        return proxyProvideOneId(module);
    }

    public static OneIdFactory create(ImageGalleryDependencies module) {
        return new OneIdFactory(module);
    }

    public static OneIdRepository proxyProvideOneId(ImageGalleryDependencies instance) {
        // If getOneIdRepository returns null, checkNotNullFromProvides throws NullPointerException
        // rather than injecting null.
        return Preconditions.checkNotNullFromProvides(instance.getOneIdRepository());
    }
}
