package com.evtetec.abcnews.media.injection;

import com.evtetec.media.player.mediasession.MediaPlaybackService;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects a single MediaPlaybackService instance. Builder creates a separate injector for each
 * service instance passed to it. The player factory, the media session's analytics, the media
 * repository and the notification's content intent come from {@link MediaPlayerModule}.
 */
@Subcomponent(modules = {MediaPlayerModule.class})
public interface MediaPlaybackServiceSubcomponent extends AndroidInjector<MediaPlaybackService> {
  @Subcomponent.Factory
  public interface Builder extends AndroidInjector.Factory<MediaPlaybackService> {
  }
}
