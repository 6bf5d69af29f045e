/*
 * Supplies a non-null String from the core dependencies' publisher-id getter; get() forwards the
 * stored dependencies to the static provideTokenString.
 */
package com.evtetec.abcnews.application.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenStringFactory implements Factory<String> {
    private final AbcNewsApplicationCoreDependencies dependencies;

    public TokenStringFactory(AbcNewsApplicationCoreDependencies dependencies) {
        this.dependencies = dependencies;
    }

    public static TokenStringFactory create(AbcNewsApplicationCoreDependencies dependencies) {
        return new TokenStringFactory(dependencies);
    }

    public static String provideTokenString(AbcNewsApplicationCoreDependencies dependencies) {
        // The getter is called afresh each time, and a null value throws a NullPointerException.
        return Preconditions.checkNotNullFromProvides(dependencies.getTaboolaPublisherId());
    }

    @Override
    public String get() {
        return provideTokenString(dependencies);
    }
}
