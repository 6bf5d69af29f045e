/*
 * Builds WeatherLocationDependencies by asking WeatherLocationModule.createLocationSubcomponent
 * for them, given a WeatherSubcomponent, an AppSubcomponent and a CustomThemeConfiguration. Each
 * get() resolves the three providers and hands their values straight to the module. A null result
 * raises NullPointerException. WeatherLocationActivitySubcomponent lists WeatherLocationModule
 * among its modules.
 */
package com.evtetec.abcnews.home.weather;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.WeatherSubcomponent;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.weather.location.injection.WeatherLocationDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationInjectionFactory implements Factory<WeatherLocationDependencies> {
  private final WeatherLocationModule module;

  /**
   * Yields the WeatherSubcomponent, which is the first argument of createLocationSubcomponent.
   */
  private final Provider<WeatherSubcomponent> appProvider;

  /**
   * Yields the AppSubcomponent, which is the second argument.
   */
  private final Provider<AppSubcomponent> injectionProvider;

  private final Provider<CustomThemeConfiguration> themeProvider;

  public LocationInjectionFactory(WeatherLocationModule module,
      Provider<WeatherSubcomponent> appProvider, Provider<AppSubcomponent> injectionProvider,
      Provider<CustomThemeConfiguration> themeProvider) {
    this.module = module;
    this.appProvider = appProvider;
    this.injectionProvider = injectionProvider;
    this.themeProvider = themeProvider;
  }

  public static LocationInjectionFactory create(WeatherLocationModule module,
      Provider<WeatherSubcomponent> appProvider, Provider<AppSubcomponent> injectionProvider,
      Provider<CustomThemeConfiguration> themeProvider) {
    return new LocationInjectionFactory(module, appProvider, injectionProvider, themeProvider);
  }

  public static WeatherLocationDependencies provideLocationComponent(WeatherLocationModule module,
      WeatherSubcomponent weatherSubcomponent, AppSubcomponent appSubcomponent,
      CustomThemeConfiguration customTheme) {
    return Preconditions.checkNotNullFromProvides(module.createLocationSubcomponent(weatherSubcomponent, appSubcomponent, customTheme));
  }

  @Override
  public WeatherLocationDependencies get() {
    // Java evaluates arguments left to right, so the WeatherSubcomponent is resolved before the
    // AppSubcomponent and the theme. If one provider throws, the providers after it are never
    // called.
    return provideLocationComponent(module, appProvider.get(), injectionProvider.get(), themeProvider.get());
  }
}
