/*
 * Supplies a FollowRepository by handing the CompositeFollowRepository from followingProvider to
 * FollowingModule.provideFollowingSyncRepository, and asks again on every get(). The same
 * CompositeFollowRepository type also feeds FollowingRepositoryFactory, so both factories draw on
 * one kind of input.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.following.repository.CompositeFollowRepository;
import com.evtetec.following.repository.FollowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowingLocalRepositoryFactory implements Factory<FollowRepository> {
  private final FollowingModule instance;

  private final Provider<CompositeFollowRepository> followingProvider;

  public FollowingLocalRepositoryFactory(FollowingModule instance,
      Provider<CompositeFollowRepository> followingProvider) {
    this.instance = instance;
    this.followingProvider = followingProvider;
  }

  @Override
  public FollowRepository get() {
    return provideFollowingLocalRepository(instance, followingProvider.get());
  }

  public static FollowingLocalRepositoryFactory create(FollowingModule instance,
      Provider<CompositeFollowRepository> followingProvider) {
    return new FollowingLocalRepositoryFactory(instance, followingProvider);
  }

  public static FollowRepository provideFollowingLocalRepository(FollowingModule instance,
      CompositeFollowRepository followRepository) {
    // The module method called is provideFollowingSyncRepository. A null return becomes a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFollowingSyncRepository(followRepository));
  }
}
