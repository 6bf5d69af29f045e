/*
 * Supplies a non-null String read from the core dependencies' client-id getter; get() hands the
 * stored dependencies to the static provideEndpointUrl.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EndpointUrlFactory implements Factory<String> {
    private final AbcNewsApplicationCoreDependencies dependencies;

    public EndpointUrlFactory(AbcNewsApplicationCoreDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static EndpointUrlFactory create(AbcNewsApplicationCoreDependencies dependencies) {
        return new EndpointUrlFactory(dependencies);
    }

    public static String provideEndpointUrl(AbcNewsApplicationCoreDependencies dependencies) {
        // The getter is read on each call, and a null result throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(dependencies.getOneIdClientId());
    }

    @Override
    public String get() {
        return provideEndpointUrl(dependencies);
    }
}
