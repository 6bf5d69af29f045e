/*
 * Turns the ProgressRepositoryView into a ProgressRepository through
 * ProgressModule.provideProgressRepository. get() resolves the view from its provider and goes
 * through the static provideProgressStore. create() wraps the constructor. The result is the type
 * MediaProgressTrackerFactory consumes.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.progress.repository.ProgressRepository;
import com.evtetec.progress.repository.ProgressRepositoryView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProgressStoreFactory implements Factory<ProgressRepository> {
  private final ProgressModule module;

  /**
   * Supplies the view that the module receives as its remote argument.
   */
  private final Provider<ProgressRepositoryView> progressRemoteProvider;

  public ProgressStoreFactory(
      ProgressModule module,
      Provider<ProgressRepositoryView> progressRemoteProvider) {
    this.module = module;
    this.progressRemoteProvider = progressRemoteProvider;
  }

  @Override
  public ProgressRepository get() {
    return provideProgressStore(module, progressRemoteProvider.get());
  }

  public static ProgressStoreFactory create(
      ProgressModule module,
      Provider<ProgressRepositoryView> progressRemoteProvider) {
    return new ProgressStoreFactory(module, progressRemoteProvider);
  }

  public static ProgressRepository provideProgressStore(
      ProgressModule instance, ProgressRepositoryView remote) {
    // Throws NullPointerException on a null result.
    return Preconditions.checkNotNullFromProvides(instance.provideProgressRepository(remote));
  }
}
