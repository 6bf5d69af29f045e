/*
 * Produces an ImageGallerySubcomponent by giving
 * ImageGalleryComponentFactory.createImageGalleryComponent a subcomponent Builder and the
 * ImageGalleryDependencies it draws on. get() fetches a Builder and a dependencies object from
 * their providers on every call. Each call can therefore yield a separate subcomponent if those
 * providers and the module hand out new objects.
 */
package com.evtetec.gallery.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinkHandlerFactory implements Factory<ImageGallerySubcomponent> {
    private final ImageGalleryComponentFactory module;

    private final javax.inject.Provider<ImageGallerySubcomponent.Builder> factoryBuilderProvider;

    private final javax.inject.Provider<ImageGalleryDependencies> sourceProvider;

    public DeeplinkHandlerFactory(ImageGalleryComponentFactory module,
            javax.inject.Provider<ImageGallerySubcomponent.Builder> factoryBuilderProvider,
            javax.inject.Provider<ImageGalleryDependencies> sourceProvider) {
        this.module = module;
        this.factoryBuilderProvider = factoryBuilderProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public ImageGallerySubcomponent get() {
        return proxyProvideDeeplinkHandler(module, factoryBuilderProvider.get(), sourceProvider.get());
    }

    public static DeeplinkHandlerFactory create(ImageGalleryComponentFactory module,
            javax.inject.Provider<ImageGallerySubcomponent.Builder> factoryBuilderProvider,
            javax.inject.Provider<ImageGalleryDependencies> sourceProvider) {
        return new DeeplinkHandlerFactory(module, factoryBuilderProvider, sourceProvider);
    }

    public static ImageGallerySubcomponent proxyProvideDeeplinkHandler(
            ImageGalleryComponentFactory instance, ImageGallerySubcomponent.Builder factoryBuilder,
            ImageGalleryDependencies source) {
        // The builder goes first and the dependencies second in the module call. A null return
        // throws NullPointerException instead of leaving the subcomponent unset.
        return Preconditions.checkNotNullFromProvides(instance.createImageGalleryComponent(factoryBuilder, source));
    }
}
