/*
 * Exposes the getContainerByline value of ExtendedPlayerArguments as an injectable String.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import dagger.internal.Factory;

public final class StringProvider implements Factory<String> {
    private final ExtendedPlayerArguments component;

    public StringProvider(ExtendedPlayerArguments extendedPlayerArguments) {
        this.component = extendedPlayerArguments;
    }

    public static StringProvider create(ExtendedPlayerArguments extendedPlayerArguments) {
        return new StringProvider(extendedPlayerArguments);
    }

    public static String provideString(ExtendedPlayerArguments extendedPlayerArguments) {
        // No null check is applied here, so a null byline passes straight through to the injection
        // site.
        return extendedPlayerArguments.getContainerByline();
    }

    @Override // javax.inject.Provider
    public String get() {
        // The byline is read again on every call and is not captured at construction.
        return provideString(this.component);
    }
}
