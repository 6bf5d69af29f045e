/*
 * Supplies the Storage of Audio2 values keyed by String by calling
 * AudioServiceModule.provideAudioStorage on each get(), throwing NullPointerException when the
 * module returns null.
 */
package com.evtetec.abcnews.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaStoreFactory implements Factory<com.evtetec.store.Storage<com.evtetec.model.media.Audio2, String>> {
  /**
   * Same module type that AudioRepositoryFactory and AudioStoreFactory2 take.
   */
  private final AudioServiceModule module;

  public MediaStoreFactory(AudioServiceModule module) {
    this.module = module;
  }

  @Override
  public com.evtetec.store.Storage<com.evtetec.model.media.Audio2, String> get() {
    return provideMediaStore(module);
  }

  public static MediaStoreFactory create(AudioServiceModule module) {
    return new MediaStoreFactory(module);
  }

  public static com.evtetec.store.Storage<com.evtetec.model.media.Audio2, String> provideMediaStore(
      AudioServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioStorage());
  }
}
