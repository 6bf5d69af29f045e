/*
 * Supplies a FollowToContentReferenceMapper from FollowingModule.provideFollowToContentMapper.
 * That method takes no inputs, so the module is the only state this factory holds.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.following.repository.FollowToContentReferenceMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FollowingSourceFactory implements Factory<FollowToContentReferenceMapper> {
  private final FollowingModule instance;

  public FollowingSourceFactory(FollowingModule instance) {
    this.instance = instance;
  }

  @Override
  public FollowToContentReferenceMapper get() {
    return provideFollowingSource(instance);
  }

  public static FollowingSourceFactory create(FollowingModule instance) {
    return new FollowingSourceFactory(instance);
  }

  public static FollowToContentReferenceMapper provideFollowingSource(FollowingModule instance) {
    // Each get() calls the module again. A null result raises NullPointerException instead of
    // being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideFollowToContentMapper());
  }
}
