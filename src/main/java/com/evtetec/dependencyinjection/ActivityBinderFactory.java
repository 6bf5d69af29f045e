/*
 * Supplies a ToolbarHelper built by FragmentHelperModule.provideFragmentActivityHelper from a menu
 * fragment and an AppCompatActivity. get() resolves both providers, fragment first, and passes
 * them to the static provideActivityBinder, which throws NullPointerException when the module
 * returns null.
 */
package com.evtetec.dependencyinjection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.mvi.MviMenuFragment;
import com.evtetec.mvi.view.helper.activity.ToolbarHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityBinderFactory implements Factory<ToolbarHelper> {
  private final FragmentHelperModule module;

  /**
   * Any MviMenuFragment subtype is accepted, because the wildcard keeps the factory independent of
   * the fragment's type argument.
   */
  private final Provider<MviMenuFragment<?>> fragmentProvider;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivityBinderFactory(FragmentHelperModule module,
      Provider<MviMenuFragment<?>> fragmentProvider, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public ToolbarHelper get() {
    // No helper is cached, so each call resolves both providers and calls the module method again.
    return provideActivityBinder(module, fragmentProvider.get(), activityProvider.get());
  }

  public static ActivityBinderFactory create(FragmentHelperModule module,
      Provider<MviMenuFragment<?>> fragmentProvider, Provider<AppCompatActivity> activityProvider) {
    return new ActivityBinderFactory(module, fragmentProvider, activityProvider);
  }

  public static ToolbarHelper provideActivityBinder(FragmentHelperModule instance,
      MviMenuFragment<?> fragment, AppCompatActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideFragmentActivityHelper(fragment, activity));
  }
}
