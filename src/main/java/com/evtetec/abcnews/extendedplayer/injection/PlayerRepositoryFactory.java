/*
 * Dagger factory for PlayerRepositoryImpl, which ExtendedPlayerModule.provideMediaPlayerRepository
 * builds from a PlayerComponent, a MediaPlayerViewModel, a CastComponent and a ProgressCache.
 * Sibling factories produce two of these input types: MediaComponentFactory makes PlayerComponent
 * and PlayerServiceFactory makes MediaPlayerViewModel. ExtendedPlayerVideoFactory in turn takes a
 * PlayerRepositoryImpl provider.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.media.injection.PlayerComponent;
import com.evtetec.media.common.progress.ProgressCache;
import com.evtetec.media.player.creation.repository.PlayerRepositoryImpl;
import com.evtetec.media.player.creation.repository.service.MediaPlayerViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerRepositoryFactory implements Factory<PlayerRepositoryImpl> {
   private final ExtendedPlayerModule module;

   private final javax.inject.Provider<PlayerComponent> mediaProvider;

   /**
    * Named for a service but typed MediaPlayerViewModel. It is the second argument to the module.
    */
   private final javax.inject.Provider<MediaPlayerViewModel> serviceProvider;

   private final javax.inject.Provider<CastComponent> castSubcomponentProvider;

   private final javax.inject.Provider<ProgressCache> progressProvider;

   public PlayerRepositoryFactory(ExtendedPlayerModule module,
       javax.inject.Provider<PlayerComponent> mediaProvider,
       javax.inject.Provider<MediaPlayerViewModel> serviceProvider,
       javax.inject.Provider<CastComponent> castSubcomponentProvider,
       javax.inject.Provider<ProgressCache> progressProvider) {
     this.module = module;

     this.mediaProvider = mediaProvider;

     this.serviceProvider = serviceProvider;

     this.castSubcomponentProvider = castSubcomponentProvider;

     this.progressProvider = progressProvider;
   }

   public static PlayerRepositoryFactory create(ExtendedPlayerModule module,
       javax.inject.Provider<PlayerComponent> mediaProvider,
       javax.inject.Provider<MediaPlayerViewModel> serviceProvider,
       javax.inject.Provider<CastComponent> castSubcomponentProvider,
       javax.inject.Provider<ProgressCache> progressProvider) {
     return new PlayerRepositoryFactory(module, mediaProvider, serviceProvider, castSubcomponentProvider, progressProvider);
   }

   public static PlayerRepositoryImpl proxyProvidePlayerRepository(ExtendedPlayerModule instance,
       PlayerComponent media, MediaPlayerViewModel service, CastComponent castSubcomponent,
       ProgressCache progress) {
     // If provideMediaPlayerRepository returns null, checkNotNullFromProvides throws
     // NullPointerException.
     return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerRepository(media, service, castSubcomponent, progress));
   }

  @Override
   public PlayerRepositoryImpl get() {
     // Resolves the media, service, cast and progress providers in that order on each call.
     // Nothing is cached, so every call reaches the module again.
     return proxyProvidePlayerRepository(module, mediaProvider.get(), serviceProvider.get(), castSubcomponentProvider.get(), progressProvider.get());
   }
}
