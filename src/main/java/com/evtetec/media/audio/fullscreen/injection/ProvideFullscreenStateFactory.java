/*
 * Creates the AudioIntentProcessor that FullscreenViewModelModule.createResultFactory builds from
 * a player repository, a media repository and a progress source. get() resolves the three
 * providers in that order on every call. The static provideFullscreenState then rejects a null
 * processor with NullPointerException.
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.media.audio.fullscreen.viewmodel.AudioIntentProcessor;
import com.evtetec.media.common.progress.ProgressSource;
import com.evtetec.media.player.creation.repository.PlayerRepository;
import com.evtetec.model.media.MediaRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideFullscreenStateFactory implements Factory<AudioIntentProcessor> {
  private final FullscreenViewModelModule component;

  /**
   * The three input types match those that ProvideCreationRepositoryFactory,
   * ProvideMediaModelFactory and ProvideProgressFactory read from FullscreenDependencies.
   */
  private final Provider<PlayerRepository> repositoryProvider;

  private final Provider<MediaRepository> mediaProvider;

  private final Provider<ProgressSource> progressProvider;

  public ProvideFullscreenStateFactory(FullscreenViewModelModule component,
      Provider<PlayerRepository> repositoryProvider,
      Provider<MediaRepository> mediaProvider,
      Provider<ProgressSource> progressProvider) {
    this.component = component;
    this.repositoryProvider = repositoryProvider;
    this.mediaProvider = mediaProvider;
    this.progressProvider = progressProvider;
  }

  public static ProvideFullscreenStateFactory create(FullscreenViewModelModule component,
      Provider<PlayerRepository> repositoryProvider,
      Provider<MediaRepository> mediaProvider, Provider<ProgressSource> progressProvider) {
    return new ProvideFullscreenStateFactory(component, repositoryProvider, mediaProvider, progressProvider);
  }

  /**
   * Its return type matches the AudioIntentProcessor provider that
   * ProvideFullscreenViewModelFactory takes as resultFactoryProvider.
   */
  public static AudioIntentProcessor provideFullscreenState(
      FullscreenViewModelModule instance, PlayerRepository repository, MediaRepository media,
      ProgressSource progress) {
    return Preconditions.checkNotNullFromProvides(instance.createResultFactory(repository, media, progress));
  }

  @Override
  public AudioIntentProcessor get() {
    return provideFullscreenState(component, repositoryProvider.get(), mediaProvider.get(), progressProvider.get());
  }
}
