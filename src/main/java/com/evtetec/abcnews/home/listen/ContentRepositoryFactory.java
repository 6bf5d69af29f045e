/*
 * Dagger factory that hands out the DownloadPersonalizationRepository returned by
 * ListenModule.downloadRepository(). Both get() and the static provideContentRepository end in
 * that one module call, and a null result is rejected.
 */
package com.evtetec.abcnews.home.listen;

import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContentRepositoryFactory implements Factory<DownloadPersonalizationRepository> {
  private final ListenModule component;

  public ContentRepositoryFactory(ListenModule component) {
    this.component = component;
  }

  @Override
  public DownloadPersonalizationRepository get() {
    return provideContentRepository(component);
  }

  public static ContentRepositoryFactory create(ListenModule component) {
    return new ContentRepositoryFactory(component);
  }

  /**
   * This is the static path used by get(). checkNotNullFromProvides throws a NullPointerException
   * if downloadRepository() returns null, so callers never receive null.
   */
  public static DownloadPersonalizationRepository provideContentRepository(
      ListenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.downloadRepository());
  }
}
