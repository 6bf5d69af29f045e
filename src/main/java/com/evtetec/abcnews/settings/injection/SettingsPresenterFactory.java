/*
 * Builds the settings screen's SettingsDependencies by handing five app-level subcomponents and
 * the SettingsConfiguration to SettingsComponentFactory.createSettingsComponent. get resolves each
 * Provider in the order the fields are declared, then calls the static providePresenter, which
 * turns a null result into a NullPointerException. Nothing is cached here, so each get resolves
 * all six Providers again and calls the module again; keeping a single instance is up to whatever
 * scopes this binding. The SettingsConfiguration input is the type SettingsFactory produces.
 */
package com.evtetec.abcnews.settings.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.abcnews.application.injection.PreferencesSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.settings.injection.SettingsConfiguration;
import com.evtetec.settings.injection.SettingsDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SettingsDependencies> {
  private final SettingsComponentFactory module;

  /**
   * Providers are held rather than values, so each is resolved only when get runs, not when the
   * factory is built.
   */
  private final Provider<AppSubcomponent> appSubcomponent;

  private final Provider<ServiceSubcomponent> serviceSubcomponent;

  private final Provider<CastComponent> castComponent;

  private final Provider<PreferencesSubcomponent> preferencesSubcomponent;

  private final Provider<NavigationSubcomponent2> navigationSubcomponent2;

  private final Provider<SettingsConfiguration> settingsConfiguration;

  public SettingsPresenterFactory(SettingsComponentFactory module,
      Provider<AppSubcomponent> appSubcomponent,
      Provider<ServiceSubcomponent> serviceSubcomponent, Provider<CastComponent> castComponent,
      Provider<PreferencesSubcomponent> preferencesSubcomponent,
      Provider<NavigationSubcomponent2> navigationSubcomponent2,
      Provider<SettingsConfiguration> settingsConfiguration) {
    this.module = module;
    this.appSubcomponent = appSubcomponent;
    this.serviceSubcomponent = serviceSubcomponent;
    this.castComponent = castComponent;
    this.preferencesSubcomponent = preferencesSubcomponent;
    this.navigationSubcomponent2 = navigationSubcomponent2;
    this.settingsConfiguration = settingsConfiguration;
  }

  public static SettingsPresenterFactory create(SettingsComponentFactory module,
      Provider<AppSubcomponent> appSubcomponent,
      Provider<ServiceSubcomponent> serviceSubcomponent, Provider<CastComponent> castComponent,
      Provider<PreferencesSubcomponent> preferencesSubcomponent,
      Provider<NavigationSubcomponent2> navigationSubcomponent2,
      Provider<SettingsConfiguration> settingsConfiguration) {
    return new SettingsPresenterFactory(module, appSubcomponent, serviceSubcomponent,
        castComponent, preferencesSubcomponent, navigationSubcomponent2,
        settingsConfiguration);
  }

  /**
   * Takes values that are already resolved, so it can be called without building a factory; a null
   * from createSettingsComponent throws NullPointerException here instead of reaching the settings
   * screen.
   */
  public static SettingsDependencies providePresenter(SettingsComponentFactory instance,
      AppSubcomponent appSubcomponent,
      ServiceSubcomponent serviceSubcomponent, CastComponent castComponent,
      PreferencesSubcomponent preferencesSubcomponent,
      NavigationSubcomponent2 navigationSubcomponent2,
      SettingsConfiguration settingsConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.createSettingsComponent(appSubcomponent, serviceSubcomponent,
        castComponent, preferencesSubcomponent, navigationSubcomponent2,
        settingsConfiguration));
  }

  @Override
  public SettingsDependencies get() {
    // Java evaluates these arguments left to right, so appSubcomponent is resolved first and
    // settingsConfiguration last; a Provider that throws stops get before the later ones are
    // resolved or the module is called.
    return providePresenter(module, appSubcomponent.get(), serviceSubcomponent.get(),
        castComponent.get(), preferencesSubcomponent.get(),
        navigationSubcomponent2.get(), settingsConfiguration.get());
  }
}
