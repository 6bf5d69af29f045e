/*
 * Produces a PrismItemDecoratorConfiguration from AppModule.provideLayoutManager, which receives
 * an Application and a PrismLayoutConfiguration. Both inputs come from providers that are read
 * only inside get(). The layout configuration is therefore resolved at request time, and each
 * request calls the module again with whatever the providers then return.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;
import com.evtetec.prism.cards.ui.layoutmanager.PrismItemDecoratorConfiguration;
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutManagerFactory implements Factory<PrismItemDecoratorConfiguration> {
    private final AppModule module;
    private final javax.inject.Provider<Application> contextProvider;
    /**
     * Supplies the PrismLayoutConfiguration passed as the module's second argument.
     */
    private final javax.inject.Provider<PrismLayoutConfiguration> prismLayoutConfigurationProvider;

    public LayoutManagerFactory(AppModule module, javax.inject.Provider<Application> contextProvider, javax.inject.Provider<PrismLayoutConfiguration> prismLayoutConfigurationProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.prismLayoutConfigurationProvider = prismLayoutConfigurationProvider;
    }

    public static LayoutManagerFactory create(AppModule module, javax.inject.Provider<Application> contextProvider, javax.inject.Provider<PrismLayoutConfiguration> prismLayoutConfigurationProvider) {
        return new LayoutManagerFactory(module, contextProvider, prismLayoutConfigurationProvider);
    }

    public static PrismItemDecoratorConfiguration provideLayoutManager(AppModule module, Application context, PrismLayoutConfiguration prismLayoutConfiguration) {
        // A null configuration from the module throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.provideLayoutManager(context, prismLayoutConfiguration));
    }

    @Override
    public PrismItemDecoratorConfiguration get() {
        // The context is resolved before the layout configuration, following argument order.
        return provideLayoutManager(module, contextProvider.get(), prismLayoutConfigurationProvider.get());
    }
}
