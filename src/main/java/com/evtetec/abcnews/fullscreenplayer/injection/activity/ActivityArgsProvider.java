/*
 * Supplies the video id as an injectable String by reading it from the ActivityArguments given at
 * construction.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityArgsProvider implements Factory<String> {
  private final ActivityArguments component;

  public ActivityArgsProvider(ActivityArguments component) {
    this.component = component;
  }

  public static ActivityArgsProvider create(ActivityArguments component) {
    return new ActivityArgsProvider(component);
  }

  public static String provideVideoId(ActivityArguments instance) {
    // If getVideoId() returns null, the call throws NullPointerException, so a null id is never
    // injected through this binding.
    return Preconditions.checkNotNullFromProvides(instance.getVideoId());
  }

  @Override
  public String get() {
    return provideVideoId(component);
  }
}
