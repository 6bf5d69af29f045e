package com.evtetec.gallery.injection;

import com.evtetec.libdeeplink.execution.NavigatorFactory;
import com.evtetec.libdeeplink.execution.DeepLinkRouter;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Produces a DeepLinkRouter from DeepLinkModule.provideDeepLinkFactory by combining one router
 * with the set of executors.
 */
public final class DeeplinkExecutorFactory implements Factory<DeepLinkRouter> {
    private final DeepLinkModule module;

    private final javax.inject.Provider<DeepLinkRouter> executorProvider;

    private final javax.inject.Provider<Set<NavigatorFactory<?, ?>>> executorsProvider;

    public DeeplinkExecutorFactory(DeepLinkModule module,
            javax.inject.Provider<DeepLinkRouter> executorProvider,
            javax.inject.Provider<Set<NavigatorFactory<?, ?>>> executorsProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.executorsProvider = executorsProvider;
    }

    @Override
    public DeepLinkRouter get() {
        // The router argument comes from executorProvider, not from this factory. Both providers
        // are resolved before the module is called, the router first.
        return proxyProvideDeeplinkExecutor(module, executorProvider.get(), executorsProvider.get());
    }

    public static DeeplinkExecutorFactory create(DeepLinkModule module,
            javax.inject.Provider<DeepLinkRouter> executorProvider,
            javax.inject.Provider<Set<NavigatorFactory<?, ?>>> executorsProvider) {
        return new DeeplinkExecutorFactory(module, executorProvider, executorsProvider);
    }

    public static DeepLinkRouter proxyProvideDeeplinkExecutor(DeepLinkModule instance,
            DeepLinkRouter executor, Set<NavigatorFactory<?, ?>> executors) {
        return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkFactory(executor, executors));
    }
}
