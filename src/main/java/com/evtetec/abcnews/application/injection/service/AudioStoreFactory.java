/*
 * Builds a Store<Audio, Audio2, String> by passing three values to
 * AudioServiceModule.createAudioStore. The first is a loader function from String to a Single of
 * AudioResponse, the second a Storage<Audio2, String> and the third an AssociatedStoreRegistry.
 * Each get() resolves all three providers and asks the module again, so the factory holds no Store
 * of its own.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry;
import com.evtetec.api.unison.raw.Audio;
import com.evtetec.api.unison.raw.AudioResponse;
import com.evtetec.store.Storage;
import com.evtetec.store.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

public final class AudioStoreFactory
    implements Factory<Store<Audio, com.evtetec.model.media.Audio2, String>> {
  private final AudioServiceModule module;

  /**
   * This loader has the same String-in, Single-out shape as the gallery loader that
   * GalleryLoaderFactory supplies, but it yields AudioResponse.
   */
  private final javax.inject.Provider<Function1<String, Single<AudioResponse>>> audioLoaderProvider;

  private final javax.inject.Provider<Storage<com.evtetec.model.media.Audio2, String>> storeProvider;

  private final javax.inject.Provider<AssociatedStoreRegistry> helperProvider;

  public AudioStoreFactory(AudioServiceModule module,
      javax.inject.Provider<Function1<String, Single<AudioResponse>>> audioLoaderProvider,
      javax.inject.Provider<Storage<com.evtetec.model.media.Audio2, String>> storeProvider,
      javax.inject.Provider<AssociatedStoreRegistry> helperProvider) {
    this.module = module;
    this.audioLoaderProvider = audioLoaderProvider;
    this.storeProvider = storeProvider;
    this.helperProvider = helperProvider;
  }

  @Override
  public Store<Audio, com.evtetec.model.media.Audio2, String> get() {
    // Java evaluates the arguments left to right, in the order the module method takes them. If a
    // provider throws, the call stops before the module runs.
    return provideAudioStore(module, audioLoaderProvider.get(), storeProvider.get(),
        helperProvider.get());
  }

  public static AudioStoreFactory create(AudioServiceModule module,
      javax.inject.Provider<Function1<String, Single<AudioResponse>>> audioLoaderProvider,
      javax.inject.Provider<Storage<com.evtetec.model.media.Audio2, String>> storeProvider,
      javax.inject.Provider<AssociatedStoreRegistry> helperProvider) {
    return new AudioStoreFactory(module, audioLoaderProvider, storeProvider, helperProvider);
  }

  public static Store<Audio, com.evtetec.model.media.Audio2, String> provideAudioStore(
      AudioServiceModule instance, Function1<String, Single<AudioResponse>> loader,
      Storage<com.evtetec.model.media.Audio2, String> storage,
      AssociatedStoreRegistry helper) {
    // A null from createAudioStore becomes a NullPointerException here instead of a null binding.
    return Preconditions.checkNotNullFromProvides(instance.createAudioStore(loader, storage, helper));
  }
}
