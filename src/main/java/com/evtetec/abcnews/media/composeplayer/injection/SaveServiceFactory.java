/*
 * Supplies the SaveService held by PlayerDependencies, read through getSaveMediaService, without a
 * module step.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.media.ui.feature.save.service.SaveService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SaveServiceFactory implements Factory<SaveService> {
    private final PlayerDependencies playerDependencies;

    public SaveServiceFactory(PlayerDependencies playerDependencies) {
        this.playerDependencies = playerDependencies;
    }

    public static SaveServiceFactory create(PlayerDependencies playerDependencies) {
        return new SaveServiceFactory(playerDependencies);
    }

    @Override // javax.inject.Provider
    public SaveService get() {
        return provideSaveMediaService(this.playerDependencies);
    }

    public static SaveService provideSaveMediaService(PlayerDependencies playerDependencies) {
        // A null service throws a NullPointerException here instead of reaching
        // SaveViewModelFactory or other consumers through this factory.
        return Preconditions.checkNotNullFromProvides(playerDependencies.getSaveMediaService());
    }
}
