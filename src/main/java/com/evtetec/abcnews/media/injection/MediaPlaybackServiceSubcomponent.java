package com.evtetec.abcnews.media.injection;

import com.evtetec.media.player.mediasession.MediaPlaybackService;

import dagger.android.AndroidInjector;

/**
 * Injects a single MediaPlaybackService instance. Builder creates a separate injector for each
 * service instance passed to it.
 */
public interface MediaPlaybackServiceSubcomponent extends AndroidInjector<MediaPlaybackService> {
  public interface Builder extends AndroidInjector.Factory<MediaPlaybackService> {
  }
}
