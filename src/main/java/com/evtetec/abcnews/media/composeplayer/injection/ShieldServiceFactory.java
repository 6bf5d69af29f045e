/*
 * Supplies the ShieldService held by PlayerDependencies, read through getShieldService, without a
 * module step.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.media.playbacksession.shield.service.ShieldService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShieldServiceFactory implements Factory<ShieldService> {
    private final PlayerDependencies playerDependencies;

    public ShieldServiceFactory(PlayerDependencies playerDependencies) {
        this.playerDependencies = playerDependencies;
    }

    public static ShieldServiceFactory create(PlayerDependencies playerDependencies) {
        return new ShieldServiceFactory(playerDependencies);
    }

    @Override // javax.inject.Provider
    public ShieldService get() {
        return provideShieldService(this.playerDependencies);
    }

    public static ShieldService provideShieldService(PlayerDependencies playerDependencies) {
        // checkNotNullFromProvides throws a NullPointerException when getShieldService returns
        // null. Each get() reads the getter again.
        return Preconditions.checkNotNullFromProvides(playerDependencies.getShieldService());
    }
}
