/*
 * Supplies the Set of NavigatorFactory instances that DeepLinkModule.provideDeepLinkParsers
 * returns, with no further inputs, and each get() asks the module again.
 */
package com.evtetec.gallery.injection;

import com.evtetec.libdeeplink.execution.NavigatorFactory;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeeplinkExecutorSetFactory implements Factory<Set<NavigatorFactory<?, ?>>> {
    private final DeepLinkModule module;

    public DeeplinkExecutorSetFactory(DeepLinkModule module) {
        this.module = module;
    }

    @Override
    public Set<NavigatorFactory<?, ?>> get() {
        return proxyProvideDeeplinkExecutors(module);
    }

    public static DeeplinkExecutorSetFactory create(DeepLinkModule module) {
        return new DeeplinkExecutorSetFactory(module);
    }

    public static Set<NavigatorFactory<?, ?>> proxyProvideDeeplinkExecutors(DeepLinkModule instance) {
        // A null set from provideDeepLinkParsers raises NullPointerException here, while an empty
        // set passes through unchanged.
        return Preconditions.checkNotNullFromProvides(instance.provideDeepLinkParsers());
    }
}
