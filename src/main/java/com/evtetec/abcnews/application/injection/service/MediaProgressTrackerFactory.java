/*
 * Supplies the ProgressSource that AudioServiceModule.provideProgressTracker builds from a
 * ProgressRepository, which get() pulls from its provider on every call. ProgressStoreFactory
 * returns the ProgressRepository type used here.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.media.common.progress.ProgressSource;
import com.evtetec.progress.repository.ProgressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MediaProgressTrackerFactory implements Factory<ProgressSource> {
  private final AudioServiceModule instance;

  private final Provider<ProgressRepository> progressRepositoryProvider;

  public MediaProgressTrackerFactory(
      AudioServiceModule instance, Provider<ProgressRepository> progressRepositoryProvider) {
    this.instance = instance;
    this.progressRepositoryProvider = progressRepositoryProvider;
  }

  @Override
  public ProgressSource get() {
    return provideMediaProgressTracker(instance, progressRepositoryProvider.get());
  }

  public static ProgressSource provideMediaProgressTracker(
      AudioServiceModule instance, ProgressRepository progressRepository) {
    // A null tracker from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideProgressTracker(progressRepository));
  }
}
