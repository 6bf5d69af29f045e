package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApiKeyFactory implements Factory<String> {
    private final ApplicationCoreDependencies dependencies;

    public ApiKeyFactory(ApplicationCoreDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static ApiKeyFactory create(ApplicationCoreDependencies dependencies) {
        return new ApiKeyFactory(dependencies);
    }

    /**
     * Exposes the string from getMParticleApiSecret(). It shares the String type with sibling
     * factories, so only the getter tells them apart. A null value throws NullPointerException.
     */
    public static String provideApiKey(ApplicationCoreDependencies dependencies) {
        return Preconditions.checkNotNullFromProvides(dependencies.getMParticleApiSecret());
    }

    @Override
    public String get() {
        return provideApiKey(dependencies);
    }
}
