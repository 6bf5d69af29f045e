/*
 * Builds the EntityLayoutComposeViewDependencies for a WeatherEntity by passing it, three theme
 * configurations and an AbcWeatherComponentBinder to
 * module.provideEntityLayoutComposeViewDependencies. Each get() resolves all five providers and
 * rejects a null result with NullPointerException. ScreenLayoutFactory takes this type as its last
 * input, through layoutProvider.
 */
package com.evtetec.abcnews.home.weather;

import com.evtetec.cuento.compose.abcnews.components.AbcWeatherComponentBinder;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;
import com.evtetec.weather.WeatherEntity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeatherLayoutFactory implements Factory<EntityLayoutComposeViewDependencies> {
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  private final Provider<WeatherEntity> weatherProvider;

  /**
   * Yields the CuentoApplicationThemeConfiguration, the second argument to the module.
   */
  private final Provider<CuentoApplicationThemeConfiguration> themeProvider;

  /**
   * Yields a CustomThemeConfiguration, the third argument. The AbcWeatherComponentBinder that
   * ComposeThemeFactory supplies arrives separately, through componentProvider.
   */
  private final Provider<CustomThemeConfiguration> composeThemeProvider;

  /**
   * Yields the LayoutThemeConfiguration, passed fourth.
   */
  private final Provider<LayoutThemeConfiguration> layoutThemeProvider;

  /**
   * Yields the AbcWeatherComponentBinder, passed last. ComposeThemeFactory obtains this type from
   * module.provideHeaderComponentBinder().
   */
  private final Provider<AbcWeatherComponentBinder> componentProvider;

  public WeatherLayoutFactory(WeatherFeedLayoutFragmentDependenciesModule module, Provider<WeatherEntity> weatherProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<CustomThemeConfiguration> composeThemeProvider,
      Provider<LayoutThemeConfiguration> layoutThemeProvider,
      Provider<AbcWeatherComponentBinder> componentProvider) {
    this.module = module;
    this.weatherProvider = weatherProvider;
    this.themeProvider = themeProvider;
    this.composeThemeProvider = composeThemeProvider;
    this.layoutThemeProvider = layoutThemeProvider;
    this.componentProvider = componentProvider;
  }

  public static WeatherLayoutFactory create(WeatherFeedLayoutFragmentDependenciesModule module,
      Provider<WeatherEntity> weatherProvider, Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<CustomThemeConfiguration> composeThemeProvider,
      Provider<LayoutThemeConfiguration> layoutThemeProvider,
      Provider<AbcWeatherComponentBinder> componentProvider) {
    return new WeatherLayoutFactory(module, weatherProvider, themeProvider, composeThemeProvider, layoutThemeProvider, componentProvider);
  }

  public static EntityLayoutComposeViewDependencies provideWeatherLayout(WeatherFeedLayoutFragmentDependenciesModule module,
      WeatherEntity weather, CuentoApplicationThemeConfiguration theme, CustomThemeConfiguration customTheme,
      LayoutThemeConfiguration layoutConfiguration, AbcWeatherComponentBinder component) {
    // The static form lets a caller that already holds all five values skip the providers, and the
    // null check still applies.
    return Preconditions.checkNotNullFromProvides(module.provideEntityLayoutComposeViewDependencies(weather, theme, customTheme, layoutConfiguration, component));
  }

  @Override
  public EntityLayoutComposeViewDependencies get() {
    // Arguments are evaluated left to right, so weatherProvider is resolved first and
    // componentProvider last. A provider that throws stops the later ones from being resolved.
    return provideWeatherLayout(module, weatherProvider.get(), themeProvider.get(), composeThemeProvider.get(), layoutThemeProvider.get(), componentProvider.get());
  }
}
