/*
 * Supplies the PrePlayService held by PlayerDependencies, read through getPrePlayService, without
 * a module step.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.media.playbacksession.preplay.service.PrePlayService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreplayServiceFactory implements Factory<PrePlayService> {
    private final PlayerDependencies playerDependencies;

    public PreplayServiceFactory(PlayerDependencies playerDependencies) {
        this.playerDependencies = playerDependencies;
    }

    public static PreplayServiceFactory create(PlayerDependencies playerDependencies) {
        return new PreplayServiceFactory(playerDependencies);
    }

    @Override // javax.inject.Provider
    public PrePlayService get() {
        return providePrePlayService(this.playerDependencies);
    }

    public static PrePlayService providePrePlayService(PlayerDependencies playerDependencies) {
        // checkNotNullFromProvides turns a null service into a NullPointerException. The factory
        // itself keeps no reference between calls.
        return Preconditions.checkNotNullFromProvides(playerDependencies.getPrePlayService());
    }
}
