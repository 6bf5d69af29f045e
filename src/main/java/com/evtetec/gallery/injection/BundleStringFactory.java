/*
 * Supplies a String by passing a Bundle from bundleProvider to ImageGalleryModule.getType. It is
 * the counterpart of BundleArgumentFactory, which reads getContentId instead. Each get() call
 * fetches the Bundle and queries the module again.
 */
package com.evtetec.gallery.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BundleStringFactory implements Factory<String> {
    private final ImageGalleryModule module;

    private final javax.inject.Provider<Bundle> bundleProvider;

    public BundleStringFactory(ImageGalleryModule module, javax.inject.Provider<Bundle> bundleProvider) {
        this.module = module;
        this.bundleProvider = bundleProvider;
    }

    @Override
    public String get() {
        return proxyProvideBundleString(module, bundleProvider.get());
    }

    public static BundleStringFactory create(ImageGalleryModule module,
            javax.inject.Provider<Bundle> bundleProvider) {
        return new BundleStringFactory(module, bundleProvider);
    }

    public static String proxyProvideBundleString(ImageGalleryModule instance, Bundle bundle) {
        // If getType returns null, checkNotNullFromProvides throws NullPointerException rather
        // than injecting null.
        return Preconditions.checkNotNullFromProvides(instance.getType(bundle));
    }
}
