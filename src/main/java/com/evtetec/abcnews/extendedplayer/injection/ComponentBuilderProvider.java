/*
 * Provides ExtendedPlayerQuery.Builder from CourierBuilderModule's provideQueryBuilder and rejects
 * a null result with a NullPointerException.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentBuilderProvider implements Factory<ExtendedPlayerQuery.Builder> {
    private final CourierBuilderModule module;

    public ComponentBuilderProvider(CourierBuilderModule courierBuilderModule) {
        this.module = courierBuilderModule;
    }

    public static ComponentBuilderProvider create(CourierBuilderModule courierBuilderModule) {
        return new ComponentBuilderProvider(courierBuilderModule);
    }

    public static ExtendedPlayerQuery.Builder provideBuilder(CourierBuilderModule courierBuilderModule) {
        return Preconditions.checkNotNullFromProvides(courierBuilderModule.provideQueryBuilder());
    }

    @Override // javax.inject.Provider
    public ExtendedPlayerQuery.Builder get() {
        // No instance is cached here, so each get() asks the module for a builder again; whether
        // that is a new builder depends on provideQueryBuilder.
        return provideBuilder(this.module);
    }
}
