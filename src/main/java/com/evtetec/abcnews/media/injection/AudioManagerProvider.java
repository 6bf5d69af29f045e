/*
 * Supplies the AudioManager by asking MediaPlayerModule2.provideAudioManager for one. The
 * Application it passes in is taken from its provider at each get() call.
 */
package com.evtetec.abcnews.media.injection;

import android.app.Application;
import android.media.AudioManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AudioManagerProvider implements Factory<AudioManager> {
  private final MediaPlayerModule2 module;

  private final Provider<Application> applicationProvider;

  public AudioManagerProvider(MediaPlayerModule2 module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static AudioManagerProvider create(MediaPlayerModule2 module, Provider<Application> applicationProvider) {
      return new AudioManagerProvider(module, applicationProvider);
  }

  /**
   * A null from the module fails here with a NullPointerException instead of reaching the class
   * being injected.
   */
  public static AudioManager proxyProvideAudioManager(MediaPlayerModule2 instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioManager(application));
  }

  @Override
  public AudioManager get() {
    // Nothing is cached: each call resolves the Application again and reruns the module method.
    return proxyProvideAudioManager(module, applicationProvider.get());
  }
}
