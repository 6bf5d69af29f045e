/*
 * Supplies a MediaRepository by resolving an AudioApi, the configuration and a VideoRepository
 * from their providers and handing them, with the AudioServiceModule, to the module's
 * provideAudioRepository. get() drives the path: it reads every provider once per request, then
 * the static helper makes the module call and rejects a null result. The factory keeps no instance
 * of its own, so each get() yields whatever the module returns for that call.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.AudioApi;
import com.evtetec.model.media.MediaRepository;
import com.evtetec.model.media.VideoRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AudioRepositoryFactory implements Factory<MediaRepository> {
  private final AudioServiceModule module;

  private final javax.inject.Provider<AudioApi> audioApiProvider;

  private final javax.inject.Provider<ConfigurationComponent> configProvider;

  private final javax.inject.Provider<VideoRepository> modelProvider;

  public AudioRepositoryFactory(AudioServiceModule module,
      javax.inject.Provider<AudioApi> audioApiProvider,
      javax.inject.Provider<ConfigurationComponent> configProvider,
      javax.inject.Provider<VideoRepository> modelProvider) {
    this.module = module;
    this.audioApiProvider = audioApiProvider;
    this.configProvider = configProvider;
    this.modelProvider = modelProvider;
  }

  @Override
  public MediaRepository get() {
    // Providers are read left to right on every call, so each provider's own scoping decides
    // whether instances are reused; the VideoRepository from modelProvider becomes the third
    // argument.
    return provideAudioRepository(module, audioApiProvider.get(), configProvider.get(), modelProvider.get());
  }

  public static AudioRepositoryFactory create(AudioServiceModule module,
      javax.inject.Provider<AudioApi> audioApiProvider,
      javax.inject.Provider<ConfigurationComponent> configProvider,
      javax.inject.Provider<VideoRepository> modelProvider) {
    return new AudioRepositoryFactory(module, audioApiProvider, configProvider, modelProvider);
  }

  /**
   * A null from the module makes checkNotNullFromProvides throw NullPointerException instead of
   * injecting null.
   */
  public static MediaRepository provideAudioRepository(AudioServiceModule instance,
      AudioApi audioApi, ConfigurationComponent config, VideoRepository videoRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideAudioRepository(audioApi, config, videoRepository));
  }
}
