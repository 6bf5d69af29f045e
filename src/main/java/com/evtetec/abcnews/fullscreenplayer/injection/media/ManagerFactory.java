/*
 * Creates the PlayerBindListener from a CourierRepository through
 * MediaViewModelModule.createPlayerBindListener. RepositoryFactory takes this listener type when
 * building the PlayerRepository, and a null result throws NullPointerException.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.media.player.creation.repository.manager.PlayerBindListener;
import com.evtetec.media.player.telx.analytics.CourierRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ManagerFactory implements Factory<PlayerBindListener> {
    public static PlayerBindListener provideManager(MediaViewModelModule mediaViewModelModule, CourierRepository courierRepository) {
        return Preconditions.checkNotNullFromProvides(mediaViewModelModule.createPlayerBindListener(courierRepository));
    }
}
