/*
 * Supplies a non-null String from the core dependencies' data-source-name getter, with get()
 * forwarding the stored dependencies to provideSecretString.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecretStringFactory implements Factory<String> {
    private final AbcNewsApplicationCoreDependencies dependencies;

    public SecretStringFactory(AbcNewsApplicationCoreDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static SecretStringFactory create(AbcNewsApplicationCoreDependencies dependencies) {
        return new SecretStringFactory(dependencies);
    }

    public static String provideSecretString(AbcNewsApplicationCoreDependencies dependencies) {
        // The getter is read on each call, and a null value throws a NullPointerException instead
        // of being returned.
        return Preconditions.checkNotNullFromProvides(dependencies.getSentryDataSourceName());
    }

    @Override
    public String get() {
        return provideSecretString(dependencies);
    }
}
