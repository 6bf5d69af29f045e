/*
 * Supplies a RecommendationRepository from FollowingModule.provideFollowingRepository, given the
 * CompositeFollowRepository that followingProvider yields when get() runs. Nothing is cached here,
 * so each get() resolves the provider and calls the module again.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.following.repository.CompositeFollowRepository;
import com.evtetec.following.repository.RecommendationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowingRepositoryFactory implements Factory<RecommendationRepository> {
  private final FollowingModule instance;

  /**
   * This is the same provider type as in FollowingLocalRepositoryFactory. Whether both receive one
   * shared instance depends on how the provider is scoped.
   */
  private final Provider<CompositeFollowRepository> followingProvider;

  public FollowingRepositoryFactory(FollowingModule instance,
      Provider<CompositeFollowRepository> followingProvider) {
    this.instance = instance;
    this.followingProvider = followingProvider;
  }

  @Override
  public RecommendationRepository get() {
    return provideFollowingRepository(instance, followingProvider.get());
  }

  public static FollowingRepositoryFactory create(FollowingModule instance,
      Provider<CompositeFollowRepository> followingProvider) {
    return new FollowingRepositoryFactory(instance, followingProvider);
  }

  public static RecommendationRepository provideFollowingRepository(FollowingModule instance,
      CompositeFollowRepository followRepository) {
    // A null from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFollowingRepository(followRepository));
  }
}
