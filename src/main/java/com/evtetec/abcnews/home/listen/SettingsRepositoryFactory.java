/*
 * Dagger factory supplying a FollowPersonalizationRepository from ListenModule.followRepository().
 * The module instance, set once in the constructor, is its only input.
 */
package com.evtetec.abcnews.home.listen;

import com.evtetec.component.personalization.repository.FollowPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsRepositoryFactory implements Factory<FollowPersonalizationRepository> {
  private final ListenModule component;

  public SettingsRepositoryFactory(ListenModule component) {
    this.component = component;
  }

  @Override
  public FollowPersonalizationRepository get() {
    return provideSettingsRepository(component);
  }

  public static SettingsRepositoryFactory create(ListenModule component) {
    return new SettingsRepositoryFactory(component);
  }

  /**
   * Called by get(). A null from followRepository() is turned into a NullPointerException by
   * checkNotNullFromProvides and is never returned.
   */
  public static FollowPersonalizationRepository provideSettingsRepository(
      ListenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.followRepository());
  }
}
