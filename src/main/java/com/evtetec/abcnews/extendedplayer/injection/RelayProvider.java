/*
 * Supplies the ExtendedPlayerEventRelay by calling ExtendedPlayerActivityModule's provideRelay,
 * which takes no inputs besides the module itself.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.relay.ExtendedPlayerEventRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelayProvider implements Factory<ExtendedPlayerEventRelay> {
    private final ExtendedPlayerActivityModule module;

    public RelayProvider(ExtendedPlayerActivityModule extendedPlayerActivityModule) {
        this.module = extendedPlayerActivityModule;
    }

    public static RelayProvider create(ExtendedPlayerActivityModule extendedPlayerActivityModule) {
        return new RelayProvider(extendedPlayerActivityModule);
    }

    public static ExtendedPlayerEventRelay provideRelay(ExtendedPlayerActivityModule extendedPlayerActivityModule) {
        // A null relay throws NullPointerException. This factory caches nothing, so a single
        // shared relay instance must come from scoping or from the module.
        return Preconditions.checkNotNullFromProvides(extendedPlayerActivityModule.provideRelay());
    }

    @Override // javax.inject.Provider
    public ExtendedPlayerEventRelay get() {
        return provideRelay(this.module);
    }
}
