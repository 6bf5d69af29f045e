/*
 * Dagger factory that turns a VideoActivity into a MediaPlayerViewModel through
 * ExtendedPlayerModule.provideMediaPlayerServiceViewModel.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.media.player.creation.repository.service.MediaPlayerViewModel;
import com.evtetec.media.video.VideoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayerServiceFactory implements Factory<MediaPlayerViewModel> {
   private final ExtendedPlayerModule module;

   /**
    * Provides the VideoActivity, the same type that VideoSubcomponent injects.
    */
   private final javax.inject.Provider<VideoActivity> videoProvider;

   public PlayerServiceFactory(ExtendedPlayerModule module,
       javax.inject.Provider<VideoActivity> videoProvider) {
     this.module = module;

     this.videoProvider = videoProvider;
   }

   public static PlayerServiceFactory create(ExtendedPlayerModule module,
       javax.inject.Provider<VideoActivity> videoProvider) {
     return new PlayerServiceFactory(module, videoProvider);
   }

   public static MediaPlayerViewModel proxyProvidePlayerService(ExtendedPlayerModule instance,
       VideoActivity video) {
     // A null view model from the module throws NullPointerException here.
     return Preconditions.checkNotNullFromProvides(instance.provideMediaPlayerServiceViewModel(video));
   }

  @Override
   public MediaPlayerViewModel get() {
     // The activity is resolved on each call, so the module always receives whatever VideoActivity
     // the provider returns at that moment.
     return proxyProvidePlayerService(module, videoProvider.get());
   }
}
