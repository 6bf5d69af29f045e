/*
 * Supplies ExtendedPlayerQuery.Builder from ExtendedPlayerCourierModule's provideQueryBuilder and
 * throws NullPointerException if that method returns null. It follows the same contract as
 * ComponentBuilderProvider but draws on a different module type.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtendedPlayerBuilderProvider implements Factory<ExtendedPlayerQuery.Builder> {
    private final ExtendedPlayerCourierModule module;

    public ExtendedPlayerBuilderProvider(ExtendedPlayerCourierModule extendedPlayerCourierModule) {
        this.module = extendedPlayerCourierModule;
    }

    public static ExtendedPlayerBuilderProvider create(ExtendedPlayerCourierModule extendedPlayerCourierModule) {
        return new ExtendedPlayerBuilderProvider(extendedPlayerCourierModule);
    }

    public static ExtendedPlayerQuery.Builder provideBuilder(ExtendedPlayerCourierModule extendedPlayerCourierModule) {
        return Preconditions.checkNotNullFromProvides(extendedPlayerCourierModule.provideQueryBuilder());
    }

    @Override // javax.inject.Provider
    public ExtendedPlayerQuery.Builder get() {
        // Each call goes back to the module; this factory caches nothing.
        return provideBuilder(this.module);
    }
}
