package com.evtetec.abcnews.application.injection;

import android.app.Application;
import com.evtetec.prism.cards.ui.layoutmanager.PrismItemDecoratorConfiguration;
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a PrismItemDecoratorConfiguration from the Application and a PrismLayoutConfiguration.
 */
public final class LayoutManagerFactory implements Factory<PrismItemDecoratorConfiguration> {
    private final AppModule module;
    private final javax.inject.Provider<Application> provider;
    private final javax.inject.Provider<PrismLayoutConfiguration> secondProvider;

    public LayoutManagerFactory(AppModule module, javax.inject.Provider<Application> provider, javax.inject.Provider<PrismLayoutConfiguration> secondProvider) {
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
    }

    public static LayoutManagerFactory create(AppModule module, javax.inject.Provider<Application> provider, javax.inject.Provider<PrismLayoutConfiguration> secondProvider) {
        return new LayoutManagerFactory(module, provider, secondProvider);
    }

    /**
     * Both inputs go straight to provideLayoutManager. If it returns null, this throws
     * NullPointerException.
     */
    public static PrismItemDecoratorConfiguration provideLayoutManager(AppModule module, Application context, PrismLayoutConfiguration config) {
        return Preconditions.checkNotNullFromProvides(module.provideLayoutManager(context, config));
    }

    @Override
    public PrismItemDecoratorConfiguration get() {
        // The Application is resolved before the layout configuration on each call. No
        // configuration is cached here, so every get() calls the module again.
        return provideLayoutManager(module, provider.get(), secondProvider.get());
    }
}
