package com.evtetec.abcnews.bootstrap.injection;

import android.content.SharedPreferences;

import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.bootstrap.activity.bootstrap.NavigationEventSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootstrapStoreFactory implements Factory<NavigationEventSource> {
  private final BootstrapModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<NavigationSubcomponent2> appConfigProvider;

  public BootstrapStoreFactory(BootstrapModule module, Provider<SharedPreferences> preferencesProvider,
      Provider<NavigationSubcomponent2> appConfigProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.appConfigProvider = appConfigProvider;
  }

  public static BootstrapStoreFactory create(BootstrapModule module,
      Provider<SharedPreferences> preferencesProvider, Provider<NavigationSubcomponent2> appConfigProvider) {
    return new BootstrapStoreFactory(module, preferencesProvider, appConfigProvider);
  }

  public static NavigationEventSource provideBootstrapStore(BootstrapModule module,
      SharedPreferences preferences, NavigationSubcomponent2 appConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideOnExitNavigationFactory(preferences, appConfig));
  }

  @Override
  public NavigationEventSource get() {
    return provideBootstrapStore(module, preferencesProvider.get(), appConfigProvider.get());
  }
}
