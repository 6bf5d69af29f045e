/*
 * Builds the view-more screen's EntityLayoutComposeViewDependencies through
 * ViewMoreModule.provideComposeViewDependencies. Its inputs are the ViewMoreActivity and three
 * theme configurations: application, custom and layout. get resolves the four Providers in
 * declaration order, activity first, and calls the module on every call without caching.
 * ViewMoreLayoutToolbarFactory takes a Provider of this result type as its last input. A null from
 * the module throws NullPointerException from checkNotNullFromProvides.
 */
package com.evtetec.abcnews.viewmore;

import com.evtetec.abcnews.viewmore.layout.ViewMoreActivity;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewMoreLayoutFactory implements Factory<EntityLayoutComposeViewDependencies> {
  private final ViewMoreModule module;

  private final Provider<ViewMoreActivity> viewMoreActivity;

  private final Provider<CuentoApplicationThemeConfiguration> themeConfiguration;

  private final Provider<CustomThemeConfiguration> customThemeConfiguration;

  private final Provider<LayoutThemeConfiguration> layoutThemeConfiguration;

  public ViewMoreLayoutFactory(ViewMoreModule module,
      Provider<ViewMoreActivity> viewMoreActivity,
      Provider<CuentoApplicationThemeConfiguration> themeConfiguration,
      Provider<CustomThemeConfiguration> customThemeConfiguration,
      Provider<LayoutThemeConfiguration> layoutThemeConfiguration) {
    this.module = module;
    this.viewMoreActivity = viewMoreActivity;
    this.themeConfiguration = themeConfiguration;
    this.customThemeConfiguration = customThemeConfiguration;
    this.layoutThemeConfiguration = layoutThemeConfiguration;
  }

  public static ViewMoreLayoutFactory create(ViewMoreModule module,
      Provider<ViewMoreActivity> viewMoreActivity,
      Provider<CuentoApplicationThemeConfiguration> themeConfiguration,
      Provider<CustomThemeConfiguration> customThemeConfiguration,
      Provider<LayoutThemeConfiguration> layoutThemeConfiguration) {
    return new ViewMoreLayoutFactory(module, viewMoreActivity, themeConfiguration,
        customThemeConfiguration, layoutThemeConfiguration);
  }

  /**
   * Static form for callers that hold resolved values; it passes them through unchanged and adds
   * only the null check on the module's result.
   */
  public static EntityLayoutComposeViewDependencies provideLayoutBuilder(ViewMoreModule instance,
      ViewMoreActivity viewMoreActivity, CuentoApplicationThemeConfiguration themeConfiguration,
      CustomThemeConfiguration customThemeConfiguration,
      LayoutThemeConfiguration layoutThemeConfiguration) {
    return Preconditions.checkNotNullFromProvides(instance.provideComposeViewDependencies(viewMoreActivity,themeConfiguration, customThemeConfiguration, layoutThemeConfiguration));
  }

  @Override
  public EntityLayoutComposeViewDependencies get() {
    // A Provider that throws stops get before any later Provider is resolved or the module is
    // called; for example, a failing themeConfiguration leaves the custom and layout themes
    // unrequested.
    return provideLayoutBuilder(module, viewMoreActivity.get(), themeConfiguration.get(), customThemeConfiguration.get(), layoutThemeConfiguration.get());
  }
}
