package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes the string from getSentryDataSourceName() as a String binding.
 */
public final class SecretStringFactory implements Factory<String> {
    private final ApplicationCoreDependencies dependencies;

    public SecretStringFactory(ApplicationCoreDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static SecretStringFactory create(ApplicationCoreDependencies dependencies) {
        return new SecretStringFactory(dependencies);
    }

    /**
     * Sibling factories also yield String from the same dependencies, differing only by getter. A
     * null value throws NullPointerException.
     */
    public static String provideSecretString(ApplicationCoreDependencies dependencies) {
        return Preconditions.checkNotNullFromProvides(dependencies.getSentryDataSourceName());
    }

    @Override
    public String get() {
        return provideSecretString(dependencies);
    }
}
