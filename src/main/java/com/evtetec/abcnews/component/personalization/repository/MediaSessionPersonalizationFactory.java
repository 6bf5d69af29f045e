/*
 * Builds the PlaybackPersonalizationRepository through
 * PersonalizationRepositoryModule.providePlaybackRepository from a MediaSessionStateStream. The
 * stream is fetched from its provider on each get(), so the repository receives whatever instance
 * that provider yields at request time.
 */
package com.evtetec.abcnews.component.personalization.repository;

import com.evtetec.abcnews.media.player.mediasession.MediaSessionStateStream;
import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaSessionPersonalizationFactory implements Factory<PlaybackPersonalizationRepository> {
  private final PersonalizationRepositoryModule module;

  /**
   * Supplies the MediaSessionStateStream, the only input the module method takes.
   */
  private final Provider<MediaSessionStateStream> mediaPlayerInstanceHolderProvider;

  public MediaSessionPersonalizationFactory(PersonalizationRepositoryModule module,
      Provider<MediaSessionStateStream> mediaPlayerInstanceHolderProvider) {
    this.module = module;
    this.mediaPlayerInstanceHolderProvider = mediaPlayerInstanceHolderProvider;
  }

  public static MediaSessionPersonalizationFactory create(PersonalizationRepositoryModule module,
      Provider<MediaSessionStateStream> mediaPlayerInstanceHolderProvider) {
    return new MediaSessionPersonalizationFactory(module, mediaPlayerInstanceHolderProvider);
  }

  public static PlaybackPersonalizationRepository provideMediaSessionPersonalization(
      PersonalizationRepositoryModule module, MediaSessionStateStream mediaPlayerInstanceHolder) {
    // Rejects a null repository with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providePlaybackRepository(mediaPlayerInstanceHolder));
  }

  @Override
  public PlaybackPersonalizationRepository get() {
    // Resolves the stream and asks the module for a repository on every call; nothing is kept
    // between calls.
    return provideMediaSessionPersonalization(module, mediaPlayerInstanceHolderProvider.get());
  }
}
