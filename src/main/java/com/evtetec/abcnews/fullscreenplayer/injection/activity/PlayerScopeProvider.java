/*
 * Derives ActivityArguments from the FullscreenPlayerActivity being injected by passing the
 * activity to ActivityProvidersModule.createActivityArguments. Other factories in this package
 * read the video id and the ViewModelStoreOwner from an ActivityArguments instance.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.abcnews.fullscreenplayer.FullscreenPlayerActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerScopeProvider implements Factory<ActivityArguments> {
  private final ActivityProvidersModule module;

  private final Provider<FullscreenPlayerActivity> activityProvider;

  public PlayerScopeProvider(ActivityProvidersModule module,
      Provider<FullscreenPlayerActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static PlayerScopeProvider create(ActivityProvidersModule module,
      Provider<FullscreenPlayerActivity> activityProvider) {
    return new PlayerScopeProvider(module, activityProvider);
  }

  public static ActivityArguments provideActivityArguments(ActivityProvidersModule instance,
      FullscreenPlayerActivity activity) {
    // If createActivityArguments returns null, the call throws NullPointerException, so no null
    // arguments object reaches the graph through this factory.
    return Preconditions.checkNotNullFromProvides(instance.createActivityArguments(activity));
  }

  @Override
  public ActivityArguments get() {
    // The activity is resolved at call time and not when this factory is created.
    return provideActivityArguments(module, activityProvider.get());
  }
}
