package com.evtetec.abcnews.home.listen;

import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds EntityLayoutComposeViewDependencies from the listen fragment and three theme
 * configurations, using ListenModule.createComposeViewDependencies.
 */
public final class LayoutFactory implements Factory<EntityLayoutComposeViewDependencies> {
  private final ListenModule component;

  private final Provider<ListenFragment> listenFragmentProvider;

  private final Provider<CuentoApplicationThemeConfiguration> composeThemeProvider;

  private final Provider<CustomThemeConfiguration> composeStyleProvider;

  private final Provider<LayoutThemeConfiguration> layoutThemeProvider;

  public LayoutFactory(
      ListenModule component,
      Provider<ListenFragment> listenFragmentProvider,
      Provider<CuentoApplicationThemeConfiguration> composeThemeProvider,
      Provider<CustomThemeConfiguration> composeStyleProvider,
      Provider<LayoutThemeConfiguration> layoutThemeProvider) {
    this.listenFragmentProvider = listenFragmentProvider;
    this.composeThemeProvider = composeThemeProvider;
    this.composeStyleProvider = composeStyleProvider;
    this.layoutThemeProvider = layoutThemeProvider;
    this.component = component;
  }

  @Override
  public EntityLayoutComposeViewDependencies get() {
    // All four providers are resolved on every call, left to right, before the module method runs.
    // An exception from any one of them stops the build.
    return provideLayout(
        component,
        listenFragmentProvider.get(),
        composeThemeProvider.get(),
        composeStyleProvider.get(),
        layoutThemeProvider.get());
  }

  public static LayoutFactory create(
      ListenModule component,
      Provider<ListenFragment> listenFragmentProvider,
      Provider<CuentoApplicationThemeConfiguration> composeThemeProvider,
      Provider<CustomThemeConfiguration> composeStyleProvider,
      Provider<LayoutThemeConfiguration> layoutThemeProvider) {
    return new LayoutFactory(
        component,
        listenFragmentProvider,
        composeThemeProvider,
        composeStyleProvider,
        layoutThemeProvider);
  }

  /**
   * Static, so the value can be produced from already-resolved arguments without a factory
   * instance. Arguments are forwarded in the order received.
   */
  public static EntityLayoutComposeViewDependencies provideLayout(
      ListenModule instance,
      ListenFragment listenFragment,
      CuentoApplicationThemeConfiguration composeTheme,
      CustomThemeConfiguration composeStyle,
      LayoutThemeConfiguration layoutTheme) {
    // If the module returns null, this throws NullPointerException rather than handing it on.
    return Preconditions.checkNotNullFromProvides(
        instance.createComposeViewDependencies(
            listenFragment, composeTheme, composeStyle, layoutTheme));
  }
}
