/*
 * Exposes the OneIdRepository from PlayerDependencies.getOneIdRepository, delegating to the
 * component on each get() with nothing cached here.
 */
package com.evtetec.media.video.injection;

import com.evtetec.identity.oneid.OneIdRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OneIdFactory implements Factory<OneIdRepository> {
    private final PlayerDependencies component;

    public OneIdFactory(PlayerDependencies playerDependencies) {
        this.component = playerDependencies;
    }

    public static OneIdFactory create(PlayerDependencies playerDependencies) {
        return new OneIdFactory(playerDependencies);
    }

    /**
     * If the component returns a null repository, checkNotNullFromProvides throws
     * NullPointerException instead of returning null.
     */
    public static OneIdRepository provideOneId(PlayerDependencies playerDependencies) {
        return Preconditions.checkNotNullFromProvides(playerDependencies.getOneIdRepository());
    }

    @Override
    public OneIdRepository get() {
        return provideOneId(this.component);
    }
}
