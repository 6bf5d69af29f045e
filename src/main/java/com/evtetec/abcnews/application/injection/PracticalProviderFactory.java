/*
 * Supplies the ImageProvider returned by AppModule.provideImageDelegate; get() simply forwards the
 * stored module to the static providePracticalProvider.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.practical.provider.ImageProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PracticalProviderFactory implements Factory<ImageProvider> {
    private final AppModule module;

    public PracticalProviderFactory(AppModule module) {
        this.module = module;
    }

    public static PracticalProviderFactory create(AppModule module) {
        return new PracticalProviderFactory(module);
    }

    public static ImageProvider providePracticalProvider(AppModule module) {
        // A null ImageProvider throws a NullPointerException, and no instance is kept between
        // calls.
        return Preconditions.checkNotNullFromProvides(module.provideImageDelegate());
    }

    @Override
    public ImageProvider get() {
        return providePracticalProvider(module);
    }
}
