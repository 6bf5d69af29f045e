/*
 * Dagger factory that supplies a NavigationPersonalizationRepository by calling
 * ListenModule.navigationRepository(). It takes no Provider inputs, only the module instance.
 */
package com.evtetec.abcnews.home.listen;

import com.evtetec.component.personalization.repository.NavigationPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaybackRepositoryFactory implements Factory<NavigationPersonalizationRepository> {
  private final ListenModule component;

  public PlaybackRepositoryFactory(ListenModule component) {
    this.component = component;
  }

  @Override
  public NavigationPersonalizationRepository get() {
    return providePlaybackRepository(component);
  }

  public static PlaybackRepositoryFactory create(ListenModule component) {
    return new PlaybackRepositoryFactory(component);
  }

  /**
   * Shared by get(). checkNotNullFromProvides turns a null module result into a
   * NullPointerException, and the module method runs again on each call.
   */
  public static NavigationPersonalizationRepository providePlaybackRepository(
      ListenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.navigationRepository());
  }
}
