package com.evtetec.abcnews.application.injection;

import com.evtetec.model.core.repository.ContentRemover;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * This is the factory that creates instances of {@link ContentRemover}
 * based on information provided by the {@link AppServicesModule} module.
 */
public final class ModelRepositoryFactory implements Factory<ContentRemover> {
  private final AppServicesModule module;

  public ModelRepositoryFactory(AppServicesModule module) {
    this.module = module;
  }

  @Override
  public ContentRemover get() {
    // The module alone supplies the repository. No provider is consulted, so each call reaches the
    // module directly.
    return proxyProvideRepository(module);
  }

  public static ContentRemover proxyProvideRepository(AppServicesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRepository());
  }
}
