/*
 * Exposes the getArticleEnteringFullscreen value of the ExtendedPlayerArguments given at
 * construction as an injectable Boolean.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import dagger.internal.Factory;

public final class BooleanFlagProvider implements Factory<Boolean> {
    private final ExtendedPlayerArguments component;

    public BooleanFlagProvider(ExtendedPlayerArguments extendedPlayerArguments) {
        this.component = extendedPlayerArguments;
    }

    public static BooleanFlagProvider create(ExtendedPlayerArguments extendedPlayerArguments) {
        return new BooleanFlagProvider(extendedPlayerArguments);
    }

    public static boolean provideFlag(ExtendedPlayerArguments extendedPlayerArguments) {
        // A primitive boolean cannot be null, so no null check is applied here.
        return extendedPlayerArguments.getArticleEnteringFullscreen();
    }

    @Override // javax.inject.Provider
    public Boolean get() {
        // Boxed to meet the Provider<Boolean> contract. The flag is read again on every get() and
        // is not captured at construction.
        return Boolean.valueOf(provideFlag(this.component));
    }
}
