/*
 * Supplies a String by passing a Bundle from bundleProvider to ImageGalleryModule.getContentId.
 * Nothing is cached, so each get() call fetches the Bundle and asks the module again.
 */
package com.evtetec.gallery.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleArgumentFactory implements Factory<String> {
    private final ImageGalleryModule module;

    private final javax.inject.Provider<Bundle> bundleProvider;

    public BundleArgumentFactory(ImageGalleryModule module, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public String get() {
        return proxyProvideArgument(module, bundleProvider.get());
    }

    public static BundleArgumentFactory create(ImageGalleryModule module,
            javax.inject.Provider<Bundle> bundleProvider) {
        return new BundleArgumentFactory(module, bundleProvider);
    }

    public static String proxyProvideArgument(ImageGalleryModule instance, Bundle bundle) {
        // A null from getContentId makes checkNotNullFromProvides throw NullPointerException here,
        // so consumers never receive null.
        return Preconditions.checkNotNullFromProvides(instance.getContentId(bundle));
    }
}
