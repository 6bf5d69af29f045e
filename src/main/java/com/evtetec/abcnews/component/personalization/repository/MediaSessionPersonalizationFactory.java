package com.evtetec.abcnews.component.personalization.repository;

import com.evtetec.abcnews.media.player.mediasession.MediaSessionStateStream;
import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaSessionPersonalizationFactory implements Factory<PlaybackPersonalizationRepository> {
  private final PersonalizationRepositoryModule module;

  private final Provider<MediaSessionStateStream> mediaSessionHandlerProvider;

  public MediaSessionPersonalizationFactory(PersonalizationRepositoryModule module,
      Provider<MediaSessionStateStream> mediaSessionHandlerProvider) {
    this.module = module;
    this.mediaSessionHandlerProvider = mediaSessionHandlerProvider;
  }

  public static MediaSessionPersonalizationFactory create(PersonalizationRepositoryModule module,
      Provider<MediaSessionStateStream> mediaSessionHandlerProvider) {
    return new MediaSessionPersonalizationFactory(module, mediaSessionHandlerProvider);
  }

  public static PlaybackPersonalizationRepository provideMediaSessionPersonalization(
      PersonalizationRepositoryModule module, MediaSessionStateStream mediaSessionHandler) {
    return Preconditions.checkNotNullFromProvides(module.providePlaybackRepository(mediaSessionHandler));
  }

  @Override
  public PlaybackPersonalizationRepository get() {
    return provideMediaSessionPersonalization(module, mediaSessionHandlerProvider.get());
  }
}
