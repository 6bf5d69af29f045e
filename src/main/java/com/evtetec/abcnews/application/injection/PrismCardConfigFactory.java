/*
 * Produces a ComponentCatalog.ComponentCatalogBuilder through
 * PrismCardsModule.componentCatalogStore. Of its four inputs, get resolves the Application, the
 * ComponentAdaptorFactory and the ImageProvider, in that order, while the ComponentCatalog
 * provider is passed through untouched. PrismCardFactory then combines a ComponentCatalog and such
 * a builder into a composed catalog, and because of the untouched provider this builder can be
 * created without first resolving any catalog. The static proxy rejects a null result with a
 * NullPointerException from checkNotNullFromProvides.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;

import com.evtetec.pinwheel.ComponentAdaptorFactory;
import com.evtetec.practical.provider.ImageProvider;
import com.evtetec.prism.card.ComponentCatalog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Provides the {@link ComponentCatalog.ComponentCatalogBuilder}; the component catalog is handed
 * to the module as its provider, not as a resolved instance.
 */
public final class PrismCardConfigFactory implements Factory<ComponentCatalog.ComponentCatalogBuilder> {

    private final PrismCardsModule prismCardsModule;
    private final Provider<Application> applicationProvider;
    /**
     * Never resolved in this class; the module decides if and when get is called on it. If the
     * catalog binding behind it depends on this builder, as the catalog built by PrismCardFactory
     * does, resolving it eagerly here would recurse.
     */
    private final Provider<ComponentCatalog> prismCardProvider;
    private final Provider<ComponentAdaptorFactory> pinwheelProvider;
    private final Provider<ImageProvider> practicalProvider;

    public PrismCardConfigFactory(PrismCardsModule prismCardsModule,
                                  Provider<Application> applicationProvider,
                                  Provider<ComponentCatalog> prismCardProvider,
                                  Provider<ComponentAdaptorFactory> pinwheelProvider,
                                  Provider<ImageProvider> practicalProvider) {
        this.prismCardsModule = prismCardsModule;
        this.applicationProvider = applicationProvider;
        this.prismCardProvider = prismCardProvider;
        this.pinwheelProvider = pinwheelProvider;
        this.practicalProvider = practicalProvider;
    }

    public static PrismCardConfigFactory create(PrismCardsModule prismCardsModule,
                                                Provider<Application> applicationProvider,
                                                Provider<ComponentCatalog> prismCardProvider,
                                                Provider<ComponentAdaptorFactory> pinwheelProvider,
                                                Provider<ImageProvider> practicalProvider) {
        return new PrismCardConfigFactory(prismCardsModule, applicationProvider, prismCardProvider, pinwheelProvider, practicalProvider);
    }

    /**
     * The second parameter stays a Provider in the proxy as well, so direct callers must also pass
     * an unresolved catalog provider rather than a catalog.
     */
    public static ComponentCatalog.ComponentCatalogBuilder proxyProvidePrismCardConfig(
            PrismCardsModule instance,
            Application applicationProvider,
            Provider<ComponentCatalog> prismCardProvider,
            ComponentAdaptorFactory pinwheelProvider,
            ImageProvider practicalProvider) {
        return Preconditions.checkNotNullFromProvides(
                instance.componentCatalogStore(
                        applicationProvider,
                        prismCardProvider,
                        pinwheelProvider,
                        practicalProvider
                )
        );
    }

    @Override
    public ComponentCatalog.ComponentCatalogBuilder get() {
        return proxyProvidePrismCardConfig(
                prismCardsModule,
                applicationProvider.get(),
                prismCardProvider,
                pinwheelProvider.get(),
                practicalProvider.get()
        );
    }
}
