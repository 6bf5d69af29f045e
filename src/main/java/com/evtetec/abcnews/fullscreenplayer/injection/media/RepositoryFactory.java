/*
 * Assembles the PlayerRepository via MediaViewModelModule.createMediaPlayerRepository from a
 * CastComponent, a MediaPlayerFactory, a ProgressCache, a PlayerBindListener and a
 * ServiceSubcomponent. The listener is the type ManagerFactory produces, and
 * ViewModelProviderFactory takes the resulting repository type.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.media;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.media.common.progress.ProgressCache;
import com.evtetec.media.player.creation.repository.MediaPlayerFactory;
import com.evtetec.media.player.creation.repository.PlayerRepository;
import com.evtetec.media.player.creation.repository.manager.PlayerBindListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RepositoryFactory implements Factory<PlayerRepository> {
    public static PlayerRepository provideRepository(MediaViewModelModule mediaViewModelModule, CastComponent castComponent, MediaPlayerFactory mediaPlayerFactory, ProgressCache progressCache, PlayerBindListener playerBindListener, ServiceSubcomponent serviceSubcomponent) {
        // Arguments are forwarded in the order they are received, minus the module. A null
        // repository throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(mediaViewModelModule.createMediaPlayerRepository(castComponent, mediaPlayerFactory, progressCache, playerBindListener, serviceSubcomponent));
    }
}
