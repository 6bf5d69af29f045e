/*
 * Builds a BrowseLandingComponent by resolving a component builder, the fragment and the
 * dependencies, then passing all three to the module's createComponent. The providers are stored
 * at construction and only queried when get runs, so each get makes a fresh call to the module.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrowseRouterFactory implements Factory<BrowseLandingComponent> {
    /**
     * Holds the BrowseLandingComponentFactory whose createComponent does the actual building.
     */
    private final BrowseLandingComponentFactory module;
    /**
     * Supplies the builder handed to createComponent, fetched anew on each get.
     */
    private final javax.inject.Provider<BrowseLandingComponent.Builder> builderProvider;
    private final javax.inject.Provider<BrowseLandingFragment> fragmentProvider;
    private final javax.inject.Provider<BrowseLandingDependencies> dependenciesProvider;

    public BrowseRouterFactory(BrowseLandingComponentFactory module,
                               javax.inject.Provider<BrowseLandingComponent.Builder> builderProvider,
                               javax.inject.Provider<BrowseLandingFragment> fragmentProvider,
                               javax.inject.Provider<BrowseLandingDependencies> dependenciesProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.fragmentProvider = fragmentProvider;
        this.dependenciesProvider = dependenciesProvider;
    }

    public static BrowseRouterFactory create(BrowseLandingComponentFactory module,
                                             javax.inject.Provider<BrowseLandingComponent.Builder> builderProvider,
                                             javax.inject.Provider<BrowseLandingFragment> fragmentProvider,
                                             javax.inject.Provider<BrowseLandingDependencies> dependenciesProvider) {
        return new BrowseRouterFactory(module, builderProvider, fragmentProvider, dependenciesProvider);
    }

    /**
     * Static so a caller with resolved arguments can skip the providers; throws
     * NullPointerException if createComponent returns null.
     */
    public static BrowseLandingComponent provideRouter(BrowseLandingComponentFactory module,
                                                       BrowseLandingComponent.Builder builder,
                                                       BrowseLandingFragment fragment,
                                                       BrowseLandingDependencies dependencies) {
        return Preconditions.checkNotNullFromProvides(module.createComponent(builder, fragment, dependencies));
    }

    @Override
    public BrowseLandingComponent get() {
        // Providers are queried left to right, builder, then fragment, then dependencies, before
        // the module is called.
        return provideRouter(module, builderProvider.get(), fragmentProvider.get(), dependenciesProvider.get());
    }
}
