/*
 * Supplies a no-argument Kotlin callback returning Unit, made by
 * PageFragmentBindingsModule.createSnackBarCallback from the AppCompatActivity and a
 * SnackBarHelper. Each get() fetches both from their providers and asks the module for a new
 * callback.
 */
package com.evtetec.settings.injection.pagefragment;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.helper.app.SnackBarHelper;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackFactory implements Factory<Function0<Unit>> {
  private final PageFragmentBindingsModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<SnackBarHelper> helperProvider;

  public CallbackFactory(PageFragmentBindingsModule module, Provider<AppCompatActivity> activityProvider,
      Provider<SnackBarHelper> helperProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.helperProvider = helperProvider;
  }

  public static CallbackFactory create(PageFragmentBindingsModule module,
      Provider<AppCompatActivity> activityProvider, Provider<SnackBarHelper> helperProvider) {
    return new CallbackFactory(module, activityProvider, helperProvider);
  }

  /**
   * The returned Function0 is checked for null, and a null from the module ends in a
   * NullPointerException rather than a null injection.
   */
  public static Function0<Unit> provideCallback(PageFragmentBindingsModule module,
      AppCompatActivity activity, SnackBarHelper helper) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createSnackBarCallback(activity, helper));
  }

  @Override
  public Function0<Unit> get() {
    // The activity is read before the helper, and both are resolved at call time, not at
    // construction.
    return provideCallback(module, activityProvider.get(), helperProvider.get());
  }
}
