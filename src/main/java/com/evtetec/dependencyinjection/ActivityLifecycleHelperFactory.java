/*
 * Supplies an ActivityToolbarHelper by handing the toolbar activity to
 * MviViewHelperModule.provideActivityViewHelper. get() resolves the activity provider and forwards
 * the activity to the static provideActivityLifecycleHelper. create() wraps the module and the
 * provider in a new factory.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarActivity;
import com.evtetec.mvi.view.helper.activity.ActivityToolbarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityLifecycleHelperFactory implements Factory<ActivityToolbarHelper> {
  private final MviViewHelperModule module;

  /**
   * The factory holds only the provider, never the activity itself, and asks it once per get().
   */
  private final Provider<MviToolbarActivity<?>> activityProvider;

  public ActivityLifecycleHelperFactory(MviViewHelperModule module,
      Provider<MviToolbarActivity<?>> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public ActivityToolbarHelper get() {
    return provideActivityLifecycleHelper(module, activityProvider.get());
  }

  public static ActivityLifecycleHelperFactory create(MviViewHelperModule module,
      Provider<MviToolbarActivity<?>> activityProvider) {
    return new ActivityLifecycleHelperFactory(module, activityProvider);
  }

  public static ActivityToolbarHelper provideActivityLifecycleHelper(MviViewHelperModule instance,
      MviToolbarActivity<?> activity) {
    // Throws NullPointerException when provideActivityViewHelper returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideActivityViewHelper(activity));
  }
}
