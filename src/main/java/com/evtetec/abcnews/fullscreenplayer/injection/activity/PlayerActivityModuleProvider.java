/*
 * Builds ActivityDependencies by passing the app subcomponent and the custom theme to
 * ActivityProvidersModule.createActivityDependencies. Both inputs are held as providers and are
 * resolved only when get() runs. Each call therefore invokes createActivityDependencies again with
 * whatever those providers return at that moment, and creating this factory needs neither input to
 * exist yet.
 */
package com.evtetec.abcnews.fullscreenplayer.injection.activity;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerActivityModuleProvider implements Factory<ActivityDependencies> {
  private final ActivityProvidersModule module;

  /**
   * Supplies the AppSubcomponent that is handed to the module as its telemetry argument.
   */
  private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

  private final Provider<CustomThemeConfiguration> themeProvider;

  public PlayerActivityModuleProvider(ActivityProvidersModule module,
      Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<CustomThemeConfiguration> themeProvider) {
    this.module = module;
    this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
    this.themeProvider = themeProvider;
  }

  public static PlayerActivityModuleProvider create(ActivityProvidersModule module,
      Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<CustomThemeConfiguration> themeProvider) {
    return new PlayerActivityModuleProvider(module, telemetrySubcomponentProvider, themeProvider);
  }

  public static ActivityDependencies provideActivityDependencies(ActivityProvidersModule instance,
      AppSubcomponent telemetrySubcomponent, CustomThemeConfiguration theme) {
    // If createActivityDependencies returns null, the call throws NullPointerException and nothing
    // enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.createActivityDependencies(telemetrySubcomponent, theme));
  }

  @Override
  public ActivityDependencies get() {
    // The app subcomponent is resolved before the theme, because Java evaluates arguments from
    // left to right.
    return provideActivityDependencies(module, telemetrySubcomponentProvider.get(), themeProvider.get());
  }
}
