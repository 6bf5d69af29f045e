/*
 * Builds the HostActivityView by passing an ActivityHelper, a FragmentManager, a
 * SavedStateRegistry and an error callback to HostActivityHelperModule.createHostActivityHelper.
 * The four inputs are held as providers and resolved only when get runs, so constructing the
 * factory touches none of them. Each get call asks the module again with whatever the providers
 * return at that moment.
 */
package com.evtetec.settings.injection.hostactivity;

import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.settings.view.hostactivity.HostActivityView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HostActivityViewFactory implements Factory<HostActivityView> {
  private final HostActivityHelperModule module;

  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<SavedStateRegistry> savedStateRegistryProvider;

  /**
   * The callback takes a String and a Throwable and returns Unit; HostActivityViewModelFactory
   * receives a Provider of the same function type.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  public HostActivityViewFactory(HostActivityHelperModule module,
      Provider<ActivityHelper> activityHelperProvider, Provider<FragmentManager> fragmentManagerProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    this.module = module;
    this.activityHelperProvider = activityHelperProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.savedStateRegistryProvider = savedStateRegistryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  public static HostActivityViewFactory create(HostActivityHelperModule module,
      Provider<ActivityHelper> activityHelperProvider, Provider<FragmentManager> fragmentManagerProvider,
      Provider<SavedStateRegistry> savedStateRegistryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    return new HostActivityViewFactory(module, activityHelperProvider, fragmentManagerProvider, savedStateRegistryProvider, errorHandlerProvider);
  }

  public static HostActivityView provideHostActivityView(HostActivityHelperModule instance,
      ActivityHelper activityHelper, FragmentManager fragmentManager,
      SavedStateRegistry savedStateRegistry, Function2<String, Throwable, Unit> errorHandler) {
    // A null view from the module is turned into a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.createHostActivityHelper(activityHelper, fragmentManager, savedStateRegistry, errorHandler));
  }

  @Override
  public HostActivityView get() {
    // The providers are read left to right in the order provideHostActivityView takes them:
    // helper, fragment manager, saved-state registry, then error handler.
    return provideHostActivityView(module, activityHelperProvider.get(), fragmentManagerProvider.get(), savedStateRegistryProvider.get(), errorHandlerProvider.get());
  }
}
