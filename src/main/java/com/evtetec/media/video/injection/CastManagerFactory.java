/*
 * Hands out the CastState returned by PlayerDependencies.getCastConnectionService, asking the
 * component again on each get().
 */
package com.evtetec.media.video.injection;

import com.evtetec.media.player.creation.cast.CastState;

import dagger.internal.Factory;

public final class CastManagerFactory implements Factory<CastState> {
    private final PlayerDependencies component;

    public CastManagerFactory(PlayerDependencies playerDependencies) {
        this.component = playerDependencies;
    }

    public static CastManagerFactory create(PlayerDependencies playerDependencies) {
        return new CastManagerFactory(playerDependencies);
    }

    /**
     * Unlike most factories in this package, no null check wraps this call, so a null from the
     * component goes back to the caller unchanged.
     */
    public static CastState provideCastManager(PlayerDependencies playerDependencies) {
        return playerDependencies.getCastConnectionService();
    }

    @Override
    public CastState get() {
        return provideCastManager(this.component);
    }
}
