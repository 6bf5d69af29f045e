/*
 * Supplies the InMemoryFollowRepository by asking
 * FollowingModule.provideInMemoryFollowingRepository on each get(); no other dependency is needed.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.following.repository.InMemoryFollowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowRepositoryFactory implements Factory<InMemoryFollowRepository> {
  private final FollowingModule module;

  public FollowRepositoryFactory(FollowingModule module) {
    this.module = module;
  }

  @Override
  public InMemoryFollowRepository get() {
    return provideFollowRepository(module);
  }

  public static FollowRepositoryFactory create(FollowingModule module) {
    return new FollowRepositoryFactory(module);
  }

  public static InMemoryFollowRepository provideFollowRepository(FollowingModule instance) {
    // Whether callers share one instance depends on the module or the component's scope; this
    // factory returns each module result and rejects null.
    return Preconditions.checkNotNullFromProvides(instance.provideInMemoryFollowingRepository());
  }
}
