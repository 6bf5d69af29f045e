/*
 * Reads a CastState straight from PlayerDependencies.getCastConnectionService, with no module
 * step. There is no null check, so a null from that getter reaches the caller unchanged.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.media.player.creation.cast.CastState;

import dagger.internal.Factory;

public final class CastSessionFactory implements Factory<CastState> {
    private final PlayerDependencies playerDependencies;

    public CastSessionFactory(PlayerDependencies playerDependencies) {
        this.playerDependencies = playerDependencies;
    }

    public static CastSessionFactory create(PlayerDependencies playerDependencies) {
        return new CastSessionFactory(playerDependencies);
    }

    @Override // javax.inject.Provider
    public CastState get() {
        // Each get() asks playerDependencies again; the factory keeps no copy.
        return provideCastConnectionService(this.playerDependencies);
    }

    public static CastState provideCastConnectionService(PlayerDependencies playerDependencies) {
        return playerDependencies.getCastConnectionService();
    }
}
