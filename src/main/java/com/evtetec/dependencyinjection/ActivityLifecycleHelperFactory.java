package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarActivity;
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the ActivityToolbarHelper for a toolbar activity of any type argument.
 */
public final class ActivityLifecycleHelperFactory implements Factory<ActivityToolbarHelper> {
  private final MviViewHelperModule module;

  private final Provider<MviToolbarActivity<?>> presenterProvider;

  public ActivityLifecycleHelperFactory(MviViewHelperModule module,
      Provider<MviToolbarActivity<?>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public ActivityToolbarHelper get() {
    return provideActivityLifecycleHelper(module, presenterProvider.get());
  }

  public static ActivityLifecycleHelperFactory create(MviViewHelperModule module,
      Provider<MviToolbarActivity<?>> presenterProvider) {
    return new ActivityLifecycleHelperFactory(module, presenterProvider);
  }

  /**
   * Direct callers and get() take the same path, so the module is invoked once per call either
   * way.
   */
  public static ActivityToolbarHelper provideActivityLifecycleHelper(MviViewHelperModule instance,
      MviToolbarActivity<?> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityViewHelper(presenter));
  }
}
