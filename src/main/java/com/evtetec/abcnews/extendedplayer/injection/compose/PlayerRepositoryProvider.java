/*
 * Builds the PlayerRepository through ExtendedPlayerModule.providePlayerRepository from a
 * CastComponent, a MediaPlayerFactory, a ProgressCache, a PlayerBindListener and a
 * ServiceSubcomponent.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.media.common.progress.ProgressCache;
import com.evtetec.media.player.creation.repository.MediaPlayerFactory;
import com.evtetec.media.player.creation.repository.PlayerRepository;
import com.evtetec.media.player.creation.repository.manager.PlayerBindListener;

public abstract class PlayerRepositoryProvider implements dagger.internal.Factory<PlayerRepository> {
  public static PlayerRepository providePlayerRepository(
      ExtendedPlayerModule extendedPlayerModule, CastComponent castComponent,
      MediaPlayerFactory mediaPlayerFactory, ProgressCache progressCache,
      PlayerBindListener listener, ServiceSubcomponent serviceSubcomponent) {
    // All five arguments are forwarded unchanged and in order; a null repository from the module
    // throws NullPointerException, so no null PlayerRepository leaves this method.
    return dagger.internal.Preconditions.checkNotNullFromProvides(extendedPlayerModule.providePlayerRepository(castComponent, mediaPlayerFactory, progressCache, listener, serviceSubcomponent));
  }
}
