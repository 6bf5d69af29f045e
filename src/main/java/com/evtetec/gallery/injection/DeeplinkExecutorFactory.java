/*
 * Builds a DeepLinkRouter by handing DeepLinkModule.provideDeepLinkFactory another DeepLinkRouter
 * and the set of NavigatorFactory instances. get() only resolves its two providers and forwards
 * the values to the static proxy. The proxy is the one path into the module, and it turns a null
 * module result into a NullPointerException.
 */
package com.evtetec.gallery.injection;

import com.evtetec.libdeeplink.execution.NavigatorFactory;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinkExecutorFactory implements Factory<DeepLinkRouter> {
    private final DeepLinkModule module;

    private final javax.inject.Provider<DeepLinkRouter> deepLinkFactoryProvider;

    /**
     * NavigatorFactory here is the libdeeplink type, because its single-type import shadows the
     * same-named class in this package. The set therefore holds library factories, not
     * com.evtetec.gallery.injection.NavigatorFactory.
     */
    private final javax.inject.Provider<Set<NavigatorFactory<?, ?>>> deepLinkParsersProvider;

    public DeeplinkExecutorFactory(DeepLinkModule module,
            javax.inject.Provider<DeepLinkRouter> deepLinkFactoryProvider,
            javax.inject.Provider<Set<NavigatorFactory<?, ?>>> deepLinkParsersProvider) {
        this.module = module;
        this.deepLinkFactoryProvider = deepLinkFactoryProvider;
        this.deepLinkParsersProvider = deepLinkParsersProvider;
    }

    @Override
    public DeepLinkRouter get() {
        // The router argument comes from deepLinkFactoryProvider, not from this factory. Both providers
        // are resolved before the module is called, the router first.
        return proxyProvideDeeplinkExecutor(module, deepLinkFactoryProvider.get(), deepLinkParsersProvider.get());
    }

    public static DeeplinkExecutorFactory create(DeepLinkModule module,
            javax.inject.Provider<DeepLinkRouter> deepLinkFactoryProvider,
            javax.inject.Provider<Set<NavigatorFactory<?, ?>>> deepLinkParsersProvider) {
        return new DeeplinkExecutorFactory(module, deepLinkFactoryProvider, deepLinkParsersProvider);
    }

    /**
     * Callers that already hold the router and the set can call this directly and skip the
     * providers.
     */
    public static DeepLinkRouter proxyProvideDeeplinkExecutor(DeepLinkModule instance,
            DeepLinkRouter executor, Set<NavigatorFactory<?, ?>> executors) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkFactory(executor, executors));
    }
}
