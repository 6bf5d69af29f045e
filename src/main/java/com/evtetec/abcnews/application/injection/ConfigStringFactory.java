/*
 * Supplies a non-null String read from the core dependencies' API-key getter, with get()
 * forwarding the stored dependencies to the static provideConfigString.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigStringFactory implements Factory<String> {
    private final AbcNewsApplicationCoreDependencies dependencies;

    public ConfigStringFactory(AbcNewsApplicationCoreDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static ConfigStringFactory create(AbcNewsApplicationCoreDependencies dependencies) {
        return new ConfigStringFactory(dependencies);
    }

    public static String provideConfigString(AbcNewsApplicationCoreDependencies dependencies) {
        // The getter is read again on each call, and a null result throws a NullPointerException
        // here.
        return Preconditions.checkNotNullFromProvides(dependencies.getMParticleApiKey());
    }

    @Override
    public String get() {
        return provideConfigString(dependencies);
    }
}
