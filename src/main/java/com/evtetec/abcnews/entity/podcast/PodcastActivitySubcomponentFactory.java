/*
 * Builds the EntityLayoutComposeViewDependencies for a PodcastEntityActivity from five inputs: the
 * activity, the application theme, the custom theme, the layout theme and the podcast lead
 * component binder. get() draws one value from each provider and passes them through
 * provideSubcomponentBuilder to PodcastEntityModule.createComposeViewDependencies. The result's
 * type is what PodcastEntityLayoutFactory asks for through its composeViewDependenciesProvider
 * when it assembles the screen's layout dependencies.
 */
package com.evtetec.abcnews.entity.podcast;

import com.evtetec.cuento.compose.abcnews.components.AbcPodcastLeadComponentBinder;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;
import com.evtetec.cuento.entity.podcast.PodcastEntityActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastActivitySubcomponentFactory implements Factory<EntityLayoutComposeViewDependencies> {
  private final PodcastEntityModule module;

  private final Provider<PodcastEntityActivity> activityProvider;

  private final Provider<CuentoApplicationThemeConfiguration> themeProvider;

  private final Provider<CustomThemeConfiguration> customThemeProvider;

  private final Provider<LayoutThemeConfiguration> layoutThemeProvider;

  /**
   * In this package, PodcastComponentsFactory is the factory that yields this type, from
   * PodcastEntityModule.provideHeaderComponentBinder.
   */
  private final Provider<AbcPodcastLeadComponentBinder> headerComponentBinderProvider;

  public PodcastActivitySubcomponentFactory(PodcastEntityModule module,
      Provider<PodcastEntityActivity> activityProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<LayoutThemeConfiguration> layoutThemeProvider,
      Provider<AbcPodcastLeadComponentBinder> headerComponentBinderProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.themeProvider = themeProvider;
    this.customThemeProvider = customThemeProvider;
    this.layoutThemeProvider = layoutThemeProvider;
    this.headerComponentBinderProvider = headerComponentBinderProvider;
  }

  public static PodcastActivitySubcomponentFactory create(PodcastEntityModule module,
      Provider<PodcastEntityActivity> activityProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<LayoutThemeConfiguration> layoutThemeProvider,
      Provider<AbcPodcastLeadComponentBinder> headerComponentBinderProvider) {
    return new PodcastActivitySubcomponentFactory(module, activityProvider, themeProvider, customThemeProvider, layoutThemeProvider, headerComponentBinderProvider);
  }

  public static EntityLayoutComposeViewDependencies provideSubcomponentBuilder(
      PodcastEntityModule module, PodcastEntityActivity activity,
      CuentoApplicationThemeConfiguration applicationTheme,
      CustomThemeConfiguration customTheme,
      LayoutThemeConfiguration themeLayout,
      AbcPodcastLeadComponentBinder headerComponentBinder) {
    // The module method takes the header binder last, while ShowLayoutFactory's module method
    // takes it third, and the parameter order here mirrors createComposeViewDependencies.
    // checkNotNullFromProvides turns a null result into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createComposeViewDependencies(activity, applicationTheme, customTheme, themeLayout, headerComponentBinder));
  }

  @Override
  public EntityLayoutComposeViewDependencies get() {
    // The providers are called left to right: activity, application theme, custom theme, layout
    // theme, then header binder. If one throws, the later ones are not asked and the module is not
    // called. Each get() builds a new result, since nothing is kept between calls.
    return provideSubcomponentBuilder(module, activityProvider.get(), themeProvider.get(), customThemeProvider.get(), layoutThemeProvider.get(), headerComponentBinderProvider.get());
  }
}
