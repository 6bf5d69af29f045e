/*
 * Supplies a DownloadPersonalizationRepository by calling
 * PersonalizationRepositoryModule.provideMetadataRepository, which takes no inputs. It holds only
 * the module and forwards each request to it.
 */
package com.evtetec.abcnews.component.personalization.repository;

import com.evtetec.component.personalization.repository.DownloadPersonalizationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentPersonalizationFactory implements Factory<DownloadPersonalizationRepository> {
  /**
   * The same module type that every factory in this package forwards to; the one instance passed
   * in is used on every call.
   */
  private final PersonalizationRepositoryModule module;

  public ComponentPersonalizationFactory(PersonalizationRepositoryModule module) {
    this.module = module;
  }

  public static ComponentPersonalizationFactory create(PersonalizationRepositoryModule module) {
    return new ComponentPersonalizationFactory(module);
  }

  public static DownloadPersonalizationRepository provideComponentPersonalization(
      PersonalizationRepositoryModule module) {
    // A null result becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideMetadataRepository());
  }

  @Override
  public DownloadPersonalizationRepository get() {
    // One module call per request.
    return provideComponentPersonalization(module);
  }
}
