/*
 * Supplies a MenuItemsHelper by passing the toolbar activity from its provider to
 * MviViewHelperModule.provideViewHelper. get() delegates to the static provideActivityHelper,
 * which can also be called directly with an activity already in hand. create() builds the factory
 * from the module and the provider.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarActivity;
import com.evtetec.mvi.view.helper.activity.MenuItemsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityHelperFactory2 implements Factory<MenuItemsHelper> {
  private final MviViewHelperModule module;

  private final Provider<MviToolbarActivity<?>> activityProvider;

  public ActivityHelperFactory2(MviViewHelperModule module,
      Provider<MviToolbarActivity<?>> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public MenuItemsHelper get() {
    // The activity is resolved on every call, so the helper is built from whatever the provider
    // returns at that moment.
    return provideActivityHelper(module, activityProvider.get());
  }

  public static ActivityHelperFactory2 create(MviViewHelperModule module,
      Provider<MviToolbarActivity<?>> activityProvider) {
    return new ActivityHelperFactory2(module, activityProvider);
  }

  /**
   * Takes the same activity binding as ActivityLifecycleHelperFactory, and both pass it to the
   * helper module.
   */
  public static MenuItemsHelper provideActivityHelper(MviViewHelperModule instance,
      MviToolbarActivity<?> activity) {
    // A null from provideViewHelper ends in a NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideViewHelper(activity));
  }
}
