/*
 * Builds the CompositeFollowRepository from an in-memory follow repository, the remote follow
 * repository and a FollowToContentReferenceMapper. get() resolves the three in that order and the
 * static helper forwards them to FollowingModule.provideSyncingFollowingRepository, failing with
 * NullPointerException on null. Its first two inputs are the types FollowRepositoryFactory and
 * FollowingRepositoryFactory2 produce, so this factory sits downstream of both.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.following.repository.InMemoryFollowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowingSyncFactory implements Factory<com.evtetec.following.repository.CompositeFollowRepository> {
  private final FollowingModule module;

  /**
   * Local side of the composite, first argument to the module.
   */
  private final javax.inject.Provider<InMemoryFollowRepository> followingProvider;

  /**
   * Remote side of the composite, second argument.
   */
  private final javax.inject.Provider<com.evtetec.following.repository.RemoteFollowRepository> followingRepositoryProvider;

  /**
   * Mapper from follows to content references, third argument.
   */
  private final javax.inject.Provider<com.evtetec.following.repository.FollowToContentReferenceMapper> followingDataProvider;

  public FollowingSyncFactory(FollowingModule module,
      javax.inject.Provider<InMemoryFollowRepository> followingProvider,
      javax.inject.Provider<com.evtetec.following.repository.RemoteFollowRepository> followingRepositoryProvider,
      javax.inject.Provider<com.evtetec.following.repository.FollowToContentReferenceMapper> followingDataProvider) {
    this.module = module;
    this.followingProvider = followingProvider;
    this.followingRepositoryProvider = followingRepositoryProvider;
    this.followingDataProvider = followingDataProvider;
  }

  @Override
  public com.evtetec.following.repository.CompositeFollowRepository get() {
    // Dependencies are fetched before the module call, so a failing provider prevents the
    // composite from being built at all.
    return provideFollowingSync(module, followingProvider.get(), followingRepositoryProvider.get(), followingDataProvider.get());
  }

  public static FollowingSyncFactory create(FollowingModule module,
      javax.inject.Provider<InMemoryFollowRepository> followingProvider,
      javax.inject.Provider<com.evtetec.following.repository.RemoteFollowRepository> followingRepositoryProvider,
      javax.inject.Provider<com.evtetec.following.repository.FollowToContentReferenceMapper> followingDataProvider) {
    return new FollowingSyncFactory(module, followingProvider, followingRepositoryProvider, followingDataProvider);
  }

  public static com.evtetec.following.repository.CompositeFollowRepository provideFollowingSync(FollowingModule instance,
      InMemoryFollowRepository followingRepository,
      com.evtetec.following.repository.RemoteFollowRepository remoteRepository,
      com.evtetec.following.repository.FollowToContentReferenceMapper contentReferenceMapper) {
    return Preconditions.checkNotNullFromProvides(instance.provideSyncingFollowingRepository(followingRepository, remoteRepository, contentReferenceMapper));
  }
}
