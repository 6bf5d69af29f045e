/*
 * Exposes a Store of raw Audio mapped to Audio2 and keyed by String as a Reader of Audio2 values.
 * get() takes the Store from its provider and passes it to the module's asStoreOutput, whose
 * non-null result is returned.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.raw.Audio;
import com.evtetec.store.Store;
import com.evtetec.store.Reader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioStoreFactory2 implements Factory<Reader<com.evtetec.model.media.Audio2, String>> {
  private final AudioServiceModule module;

  /**
   * Full Store type with raw input, model output and String key; callers of this factory receive
   * only the Reader type that asStoreOutput returns.
   */
  private final javax.inject.Provider<Store<Audio, com.evtetec.model.media.Audio2, String>> audioStoreProvider;

  public AudioStoreFactory2(AudioServiceModule module,
      javax.inject.Provider<Store<Audio, com.evtetec.model.media.Audio2, String>> audioStoreProvider) {
    this.module = module;
    this.audioStoreProvider = audioStoreProvider;
  }

  @Override
  public Reader<com.evtetec.model.media.Audio2, String> get() {
    return provideAudioStore(module, audioStoreProvider.get());
  }

  public static AudioStoreFactory2 create(AudioServiceModule module,
      javax.inject.Provider<Store<Audio, com.evtetec.model.media.Audio2, String>> audioStoreProvider) {
    return new AudioStoreFactory2(module, audioStoreProvider);
  }

  public static Reader<com.evtetec.model.media.Audio2, String> provideAudioStore(
      AudioServiceModule instance,
      Store<Audio, com.evtetec.model.media.Audio2, String> audioStore) {
    // A null from asStoreOutput raises NullPointerException here, during resolution rather than at
    // first use.
    return Preconditions.checkNotNullFromProvides(instance.asStoreOutput(audioStore));
  }
}
