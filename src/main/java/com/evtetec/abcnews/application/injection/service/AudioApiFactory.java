/*
 * Supplies an AudioApi to Dagger by passing a RetrofitClient, taken from its provider on each
 * get(), to AudioServiceModule.provideAudioApi.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.AudioApi;
import com.evtetec.net.RetrofitClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioApiFactory implements Factory<AudioApi> {
  @Override
  public AudioApi get() {
    // No instance is kept here, so every call fetches the client from the provider again and asks
    // the module again.
    return provideAudioApi(module, retrofitClientProvider.get());
  }

  private final AudioServiceModule module;
  private final javax.inject.Provider<RetrofitClient> retrofitClientProvider;

  public AudioApiFactory(AudioServiceModule module,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    this.module = module;
    this.retrofitClientProvider = retrofitClientProvider;
  }

  public static AudioApiFactory create(AudioServiceModule module,
      javax.inject.Provider<RetrofitClient> retrofitClientProvider) {
    return new AudioApiFactory(
        module, retrofitClientProvider);
  }

  public static AudioApi provideAudioApi(AudioServiceModule instance, RetrofitClient retrofitClient) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // AudioApi never reaches a caller.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioApi(retrofitClient));
  }
}
