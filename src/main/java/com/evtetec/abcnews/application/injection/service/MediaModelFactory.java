package com.evtetec.abcnews.application.injection.service;

import com.evtetec.model.media.Audio2;
import com.evtetec.model.media.AudioRepository;
import com.evtetec.store.Reader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the AudioRepository. The module receives only a Reader of Audio2 keyed by String, so the
 * repository gets the read side of the store.
 */
public final class MediaModelFactory implements Factory<AudioRepository> {
  private final AudioServiceModule instance;

  private final Provider<Reader<Audio2, String>> storeProvider;

  public MediaModelFactory(AudioServiceModule instance, Provider<Reader<Audio2, String>> storeProvider) {
    this.instance = instance;
    this.storeProvider = storeProvider;
  }

  @Override
  public AudioRepository get() {
    // The reader is fetched again and the module is called on each get().
    return provideMediaModel(instance, storeProvider.get());
  }

  public static MediaModelFactory create(AudioServiceModule instance,
      Provider<Reader<Audio2, String>> storeProvider) {
    return new MediaModelFactory(instance, storeProvider);
  }

  public static AudioRepository provideMediaModel(AudioServiceModule instance,
      Reader<Audio2, String> store) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaRepository(store));
  }
}
