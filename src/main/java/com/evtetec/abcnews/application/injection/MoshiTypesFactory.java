/*
 * Holds the static provideMoshiTypes, which passes a Set of Moshi JsonAdapter.Factory instances to
 * AdapterFactoryModule.provideMoshiFactories and returns the Set the module gives back.
 */
package com.evtetec.abcnews.application.injection;

import java.util.Set;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MoshiTypesFactory implements Factory<Set<com.squareup.moshi.JsonAdapter.Factory>> {

    /**
     * The returned Set must be non-null, or checkNotNullFromProvides throws.
     */
    public static Set<com.squareup.moshi.JsonAdapter.Factory> provideMoshiTypes(AdapterFactoryModule module, Set<com.squareup.moshi.JsonAdapter.Factory> factories) {
        return Preconditions.checkNotNullFromProvides(module.provideMoshiFactories(factories));
    }

    @Override public Set<com.squareup.moshi.JsonAdapter.Factory> get() {
        throw new UnsupportedOperationException();
    }
}
