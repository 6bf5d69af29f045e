/*
 * Builds a SideEffectHandler by resolving a ParentalNavigator and a DeepLinkRouter and handing
 * both to the module's createRouter. Both providers are queried on each get, navigator first, and
 * the module's result must be non-null.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.libdeeplink.execution.DeepLinkRouter;
import com.evtetec.mvi.SideEffectHandler;
import com.evtetec.navigation.ParentalNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinkHandlerFactory implements Factory<SideEffectHandler> {
    private final BrowseLandingFeatureModule module;
    /**
     * Fetched before deeplinkExecutorProvider in get, since Java evaluates arguments left to
     * right.
     */
    private final javax.inject.Provider<ParentalNavigator> navigatorProvider;
    /**
     * Passed to createRouter as its second argument, after the navigator.
     */
    private final javax.inject.Provider<DeepLinkRouter> deeplinkExecutorProvider;

    public DeeplinkHandlerFactory(BrowseLandingFeatureModule module,
                                  javax.inject.Provider<ParentalNavigator> navigatorProvider,
                                  javax.inject.Provider<DeepLinkRouter> deeplinkExecutorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.deeplinkExecutorProvider = deeplinkExecutorProvider;
    }

    public static DeeplinkHandlerFactory create(BrowseLandingFeatureModule module,
                                                javax.inject.Provider<ParentalNavigator> navigatorProvider,
                                                javax.inject.Provider<DeepLinkRouter> deeplinkExecutorProvider) {
        return new DeeplinkHandlerFactory(module, navigatorProvider, deeplinkExecutorProvider);
    }

    public static SideEffectHandler provideDeeplinkHandler(BrowseLandingFeatureModule module,
                                                           ParentalNavigator navigator,
                                                           DeepLinkRouter deeplinkExecutor) {
        // Throws NullPointerException when createRouter returns null; otherwise its
        // SideEffectHandler is returned directly.
        return Preconditions.checkNotNullFromProvides(module.createRouter(navigator, deeplinkExecutor));
    }

    @Override
    public SideEffectHandler get() {
        // Each call makes fresh provider lookups and a fresh createRouter call; nothing is
        // remembered between calls.
        return provideDeeplinkHandler(module, navigatorProvider.get(), deeplinkExecutorProvider.get());
    }
}
