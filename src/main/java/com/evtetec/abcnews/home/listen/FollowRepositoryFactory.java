/*
 * Dagger factory supplying the PlaybackPersonalizationRepository that
 * ListenModule.playbackRepository() returns. Each get() asks the module again rather than storing
 * the result, so any reuse of one instance depends on the module or on scoping outside this class.
 */
package com.evtetec.abcnews.home.listen;

import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowRepositoryFactory implements Factory<PlaybackPersonalizationRepository> {
  private final ListenModule component;

  public FollowRepositoryFactory(ListenModule component) {
    this.component = component;
  }

  @Override
  public PlaybackPersonalizationRepository get() {
    return provideFollowRepository(component);
  }

  public static FollowRepositoryFactory create(ListenModule component) {
    return new FollowRepositoryFactory(component);
  }

  /**
   * Fails with a NullPointerException when the module returns null, instead of passing null on.
   */
  public static PlaybackPersonalizationRepository provideFollowRepository(
      ListenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.playbackRepository());
  }
}
