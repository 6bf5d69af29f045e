package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds the BrowseLandingComponent from a builder, the fragment and the dependencies object via
 * createComponent.
 */
public final class BrowseRouterFactory implements Factory<BrowseLandingComponent> {
    private final BrowseLandingComponentFactory module;
    private final javax.inject.Provider<BrowseLandingComponent.Builder> builderProvider;
    /**
     * dependenciesProvider supplies the BrowseLandingFragment and argsProvider supplies
     * BrowseLandingDependencies; wire them by type, not by name.
     */
    private final javax.inject.Provider<BrowseLandingFragment> dependenciesProvider;
    private final javax.inject.Provider<BrowseLandingDependencies> argsProvider;

    public BrowseRouterFactory(BrowseLandingComponentFactory module,
                               javax.inject.Provider<BrowseLandingComponent.Builder> builderProvider,
                               javax.inject.Provider<BrowseLandingFragment> dependenciesProvider,
                               javax.inject.Provider<BrowseLandingDependencies> argsProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.argsProvider = argsProvider;
    }

    public static BrowseRouterFactory create(BrowseLandingComponentFactory module,
                                             javax.inject.Provider<BrowseLandingComponent.Builder> builderProvider,
                                             javax.inject.Provider<BrowseLandingFragment> dependenciesProvider,
                                             javax.inject.Provider<BrowseLandingDependencies> argsProvider) {
        return new BrowseRouterFactory(module, builderProvider, dependenciesProvider, argsProvider);
    }

    /**
     * Order is builder, fragment, dependencies, matching createComponent; the result passes
     * through Preconditions.e.
     */
    public static BrowseLandingComponent provideRouter(BrowseLandingComponentFactory module,
                                                       BrowseLandingComponent.Builder builder,
                                                       BrowseLandingFragment dependencies,
                                                       BrowseLandingDependencies args) {
        return Preconditions.checkNotNullFromProvides(module.createComponent(builder, dependencies, args));
    }

    @Override
    public BrowseLandingComponent get() {
        // Each get resolves the three providers left to right and builds the component through the
        // module again.
        return provideRouter(module, builderProvider.get(), dependenciesProvider.get(), argsProvider.get());
    }
}
