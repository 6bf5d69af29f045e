/*
 * Builds the NavigationEventSource with BootstrapModule.provideOnExitNavigationFactory, passing it
 * SharedPreferences and a NavigationSubcomponent2. The result is one of the inputs
 * BootstrapInjectorFactory passes into BootstrapDependencies. Both inputs are fetched from their
 * providers only when get() runs.
 */
package com.evtetec.abcnews.bootstrap.injection;

import android.content.SharedPreferences;

import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.bootstrap.activity.bootstrap.NavigationEventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootstrapStoreFactory implements Factory<NavigationEventSource> {
  private final BootstrapModule module;

  /**
   * The SharedPreferences handed to the module; which preferences file it reads is decided by
   * whatever binds it, not by this factory.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * The same type BootstrapFinishedCallbackFactory builds from, so both the exit navigation and
   * the default callback receive a NavigationSubcomponent2.
   */
  private final Provider<NavigationSubcomponent2> activityNavigatorSubcomponentProvider;

  public BootstrapStoreFactory(BootstrapModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<NavigationSubcomponent2> activityNavigatorSubcomponentProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.activityNavigatorSubcomponentProvider = activityNavigatorSubcomponentProvider;
  }

  public static BootstrapStoreFactory create(BootstrapModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<NavigationSubcomponent2> activityNavigatorSubcomponentProvider) {
    return new BootstrapStoreFactory(module, preferencesProvider, activityNavigatorSubcomponentProvider);
  }

  public static NavigationEventSource provideBootstrapStore(BootstrapModule module,
      SharedPreferences preferences, NavigationSubcomponent2 activityNavigatorSubcomponent) {
    // Preferences go first and the navigation subcomponent second, matching the module method; a
    // null result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideOnExitNavigationFactory(preferences, activityNavigatorSubcomponent));
  }

  @Override
  public NavigationEventSource get() {
    // Preferences are resolved before the subcomponent, so if getting the preferences fails, the
    // subcomponent is never requested.
    return provideBootstrapStore(module, preferencesProvider.get(), activityNavigatorSubcomponentProvider.get());
  }
}
