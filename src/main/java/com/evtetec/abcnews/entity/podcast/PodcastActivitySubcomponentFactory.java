package com.evtetec.abcnews.entity.podcast;

import com.evtetec.cuento.compose.abcnews.components.AbcPodcastLeadComponentBinder;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;
import com.evtetec.cuento.entity.podcast.PodcastEntityActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces compose view dependencies for PodcastEntityActivity. The five providers stay unresolved
 * until get() runs, so the activity and theme objects are not fetched when the graph is wired.
 */
public final class PodcastActivitySubcomponentFactory implements Factory<EntityLayoutComposeViewDependencies> {
  private final PodcastEntityModule module;

  private final Provider<PodcastEntityActivity> activityProvider;

  private final Provider<CuentoApplicationThemeConfiguration> themeProvider;

  private final Provider<CustomThemeConfiguration> themeStateProvider;

  private final Provider<LayoutThemeConfiguration> layoutThemeProvider;

  private final Provider<AbcPodcastLeadComponentBinder> componentsProvider;

  public PodcastActivitySubcomponentFactory(PodcastEntityModule module,
      Provider<PodcastEntityActivity> activityProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<CustomThemeConfiguration> themeStateProvider,
      Provider<LayoutThemeConfiguration> layoutThemeProvider,
      Provider<AbcPodcastLeadComponentBinder> componentsProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.themeProvider = themeProvider;
    this.themeStateProvider = themeStateProvider;
    this.layoutThemeProvider = layoutThemeProvider;
    this.componentsProvider = componentsProvider;
  }

  public static PodcastActivitySubcomponentFactory create(PodcastEntityModule module,
      Provider<PodcastEntityActivity> activityProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<CustomThemeConfiguration> themeStateProvider,
      Provider<LayoutThemeConfiguration> layoutThemeProvider,
      Provider<AbcPodcastLeadComponentBinder> componentsProvider) {
    return new PodcastActivitySubcomponentFactory(module, activityProvider, themeProvider, themeStateProvider, layoutThemeProvider, componentsProvider);
  }

  /**
   * The order must match createComposeViewDependencies: activity, application theme, custom theme,
   * layout theme, then the binder. ShowLayoutFactory places its binder third, so the two
   * signatures do not line up.
   */
  public static EntityLayoutComposeViewDependencies provideSubcomponentBuilder(
      PodcastEntityModule module, PodcastEntityActivity activity,
      CuentoApplicationThemeConfiguration themeConfig,
      CustomThemeConfiguration themeState,
      LayoutThemeConfiguration themeLayout,
      AbcPodcastLeadComponentBinder components) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.createComposeViewDependencies(activity, themeConfig, themeState, themeLayout, components));
  }

  @Override
  public EntityLayoutComposeViewDependencies get() {
    // Java evaluates these provider calls left to right, so the activity is resolved before any
    // theme object.
    return provideSubcomponentBuilder(module, activityProvider.get(), themeProvider.get(), themeStateProvider.get(), layoutThemeProvider.get(), componentsProvider.get());
  }
}
