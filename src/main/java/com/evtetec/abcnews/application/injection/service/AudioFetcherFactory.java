/*
 * Supplies a function from String to Single<AudioResponse> by passing an AudioApi and a
 * ConfigurationComponent to AudioServiceModule.provideAudioFetcher. get() resolves both providers
 * on every call and nothing is cached here, so each call asks the module again.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.AudioApi;
import com.evtetec.api.unison.raw.AudioResponse;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

public final class AudioFetcherFactory implements Factory<Function1<String, Single<AudioResponse>>> {
  private final AudioServiceModule instance;

  private final Provider<AudioApi> audioApiProvider;

  private final Provider<ConfigurationComponent> componentProvider;

  public AudioFetcherFactory(AudioServiceModule instance, Provider<AudioApi> audioApiProvider,
      Provider<ConfigurationComponent> componentProvider) {
    this.instance = instance;
    this.audioApiProvider = audioApiProvider;
    this.componentProvider = componentProvider;
  }

  @Override
  public Function1<String, Single<AudioResponse>> get() {
    // Java evaluates arguments left to right, so audioApiProvider is resolved before
    // componentProvider.
    return provideAudioFetcher(instance, audioApiProvider.get(), componentProvider.get());
  }

  public static AudioFetcherFactory create(AudioServiceModule instance,
      Provider<AudioApi> audioApiProvider, Provider<ConfigurationComponent> componentProvider) {
    return new AudioFetcherFactory(instance, audioApiProvider, componentProvider);
  }

  public static Function1<String, Single<AudioResponse>> provideAudioFetcher(AudioServiceModule instance,
      AudioApi audioApi, ConfigurationComponent component) {
    // checkNotNullFromProvides throws NullPointerException if the module hands back null, so
    // callers never receive a null function.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioFetcher(audioApi, component));
  }
}
