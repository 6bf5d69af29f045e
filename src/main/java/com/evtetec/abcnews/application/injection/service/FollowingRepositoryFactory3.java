/*
 * Exposes FollowChanges by passing a CompositeFollowRepository to
 * FollowingModule.provideFollowingStatusRepository. get() resolves that repository from its
 * provider each time and goes through the static provideFollowingRepository. create() wraps the
 * constructor.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.following.repository.CompositeFollowRepository;
import com.evtetec.following.repository.FollowChanges;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowingRepositoryFactory3 implements Factory<FollowChanges> {
  private final FollowingModule module;

  /**
   * Supplies the CompositeFollowRepository that the module turns into FollowChanges.
   */
  private final Provider<CompositeFollowRepository> syncingFollowRepositoryProvider;

  public FollowingRepositoryFactory3(
      FollowingModule module,
      Provider<CompositeFollowRepository> syncingFollowRepositoryProvider) {
    this.module = module;
    this.syncingFollowRepositoryProvider = syncingFollowRepositoryProvider;
  }

  @Override
  public FollowChanges get() {
    return provideFollowingRepository(module, syncingFollowRepositoryProvider.get());
  }

  public static FollowingRepositoryFactory3 create(
      FollowingModule module,
      Provider<CompositeFollowRepository> syncingFollowRepositoryProvider) {
    return new FollowingRepositoryFactory3(module, syncingFollowRepositoryProvider);
  }

  public static FollowChanges provideFollowingRepository(
      FollowingModule instance, CompositeFollowRepository syncingFollowRepository) {
    // This factory keeps no result, so each call reaches the module. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFollowingStatusRepository(syncingFollowRepository));
  }
}
