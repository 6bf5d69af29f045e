/*
 * Builds an AudioFocusManager for the injector. get() takes an AudioManager from its provider and
 * passes it, with the stored MediaPlayerModule2, to the static proxy, which calls the module's
 * createAudioFocusManager.
 */
package com.evtetec.abcnews.media.injection;

import android.media.AudioManager;

import com.evtetec.media.player.audio.AudioFocusManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioControllerProvider implements Factory<AudioFocusManager> {
  private final MediaPlayerModule2 module;

  private final Provider<AudioManager> audioManagerProvider;

  public AudioControllerProvider(MediaPlayerModule2 module, Provider<AudioManager> audioManagerProvider) {
    this.module = module;
    this.audioManagerProvider = audioManagerProvider;
  }

  public static AudioControllerProvider create(MediaPlayerModule2 module, Provider<AudioManager> audioManagerProvider) {
      return new AudioControllerProvider(module, audioManagerProvider);
  }

  /**
   * Static, so it works without a factory instance. Preconditions.checkNotNullFromProvides throws
   * a NullPointerException if the module returns null.
   */
  public static AudioFocusManager proxyProvideAudioController(MediaPlayerModule2 instance, AudioManager audioManager) {
    return Preconditions.checkNotNullFromProvides(instance.createAudioFocusManager(audioManager));
  }

  @Override
  public AudioFocusManager get() {
    // Each get() looks up the AudioManager again and calls the module again; this class caches
    // nothing.
    return proxyProvideAudioController(module, audioManagerProvider.get());
  }
}
