package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviToolbarActivity;
import com.evtetec.mvi.view.helper.activity.MenuItemsHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a MenuItemsHelper for an MviToolbarActivity of any type argument.
 */
public final class ActivityHelperFactory2 implements Factory<MenuItemsHelper> {
  private final MviViewHelperModule module;

  private final Provider<MviToolbarActivity<?>> presenterProvider;

  public ActivityHelperFactory2(MviViewHelperModule module,
      Provider<MviToolbarActivity<?>> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MenuItemsHelper get() {
    return provideActivityHelper(module, presenterProvider.get());
  }

  public static ActivityHelperFactory2 create(MviViewHelperModule module,
      Provider<MviToolbarActivity<?>> presenterProvider) {
    return new ActivityHelperFactory2(module, presenterProvider);
  }

  /**
   * Takes the same presenter binding as ActivityLifecycleHelperFactory, and both pass it to the
   * helper module.
   */
  public static MenuItemsHelper provideActivityHelper(MviViewHelperModule instance,
      MviToolbarActivity<?> presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewHelper(presenter));
  }
}
