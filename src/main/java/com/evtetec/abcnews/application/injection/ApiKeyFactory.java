/*
 * Supplies a non-null String read from the core dependencies' API-secret getter, either through
 * the static provideApiKey or through get(), which forwards its stored dependencies object to it.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyFactory implements Factory<String> {
    private final AbcNewsApplicationCoreDependencies dependencies;

    public ApiKeyFactory(AbcNewsApplicationCoreDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static ApiKeyFactory create(AbcNewsApplicationCoreDependencies dependencies) {
        return new ApiKeyFactory(dependencies);
    }

    public static String provideApiKey(AbcNewsApplicationCoreDependencies dependencies) {
        // If the getter returns null, checkNotNullFromProvides throws a NullPointerException
        // instead of passing null on.
        return Preconditions.checkNotNullFromProvides(dependencies.getMParticleApiSecret());
    }

    @Override
    public String get() {
        return provideApiKey(dependencies);
    }
}
