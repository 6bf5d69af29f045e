package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.AudioApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an AudioApi that AudioServiceModule builds from a RetrofitClient.
 */
public final class AudioApiFactory implements Factory<AudioApi> {
  @Override
  public AudioApi get() {
    // Reads the client provider and calls the module on each get(); nothing is cached.
    return provideAudioApi(module, requestProvider.get());
  }

  private final AudioServiceModule module;
  private final javax.inject.Provider<RetrofitClient> requestProvider;

  public AudioApiFactory(AudioServiceModule module,
      javax.inject.Provider<RetrofitClient> requestProvider) {
    this.module = module;
    this.requestProvider = requestProvider;
  }

  public static AudioApiFactory create(AudioServiceModule module,
      javax.inject.Provider<RetrofitClient> requestProvider) {
    return new AudioApiFactory(
        module, requestProvider);
  }

  public static AudioApi provideAudioApi(AudioServiceModule instance, RetrofitClient request) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioApi(request));
  }
}
