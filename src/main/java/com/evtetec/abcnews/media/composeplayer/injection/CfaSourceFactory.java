/*
 * Supplies a CfaService from PlayerDependencies.getMediaService. get() holds no state and forwards
 * to the static method.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.media.datasource.cfa.source.CfaService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CfaSourceFactory implements Factory<CfaService> {
    private final PlayerDependencies playerDependencies;

    public CfaSourceFactory(PlayerDependencies playerDependencies) {
        this.playerDependencies = playerDependencies;
    }

    public static CfaSourceFactory create(PlayerDependencies playerDependencies) {
        return new CfaSourceFactory(playerDependencies);
    }

    @Override // javax.inject.Provider
    public CfaService get() {
        return provideMediaService(this.playerDependencies);
    }

    public static CfaService provideMediaService(PlayerDependencies playerDependencies) {
        // Unlike CastSessionFactory, this value is checked, so a null from getMediaService throws
        // a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(playerDependencies.getMediaService());
    }
}
