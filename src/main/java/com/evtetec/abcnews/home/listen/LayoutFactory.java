/*
 * Builds the EntityLayoutComposeViewDependencies for the listen page by passing the ListenFragment
 * and three theme configurations to ListenModule.createComposeViewDependencies. The four values
 * come from injected Providers, which are resolved only when get() runs, not when the factory is
 * built. The static provideLayout performs the module call itself and can be used directly when
 * the arguments are already at hand.
 */
package com.evtetec.abcnews.home.listen;

import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.entity.layout.EntityLayoutViewDependencies.EntityLayoutComposeViewDependencies;
import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LayoutFactory implements Factory<EntityLayoutComposeViewDependencies> {
  private final ListenModule component;

  /**
   * Providers are held here, not their values, so constructing the factory creates nothing. Each
   * get() fetches instances again, unless a provider itself caches them.
   */
  private final Provider<ListenFragment> listenFragmentProvider;

  private final Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider;

  private final Provider<CustomThemeConfiguration> customThemeProvider;

  private final Provider<LayoutThemeConfiguration> layoutThemeProvider;

  public LayoutFactory(
      ListenModule component,
      Provider<ListenFragment> listenFragmentProvider,
      Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<LayoutThemeConfiguration> layoutThemeProvider) {
    // Assignment order has no effect; every field is final and set before the constructor returns.
    this.listenFragmentProvider = listenFragmentProvider;
    this.applicationThemeProvider = applicationThemeProvider;
    this.customThemeProvider = customThemeProvider;
    this.layoutThemeProvider = layoutThemeProvider;
    this.component = component;
  }

  @Override
  public EntityLayoutComposeViewDependencies get() {
    // Java evaluates these get() calls left to right: the fragment first, then the application,
    // custom and layout themes. If a provider throws, the later ones and the module call do not
    // run.
    return provideLayout(
        component,
        listenFragmentProvider.get(),
        applicationThemeProvider.get(),
        customThemeProvider.get(),
        layoutThemeProvider.get());
  }

  public static LayoutFactory create(
      ListenModule component,
      Provider<ListenFragment> listenFragmentProvider,
      Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<LayoutThemeConfiguration> layoutThemeProvider) {
    return new LayoutFactory(
        component,
        listenFragmentProvider,
        applicationThemeProvider,
        customThemeProvider,
        layoutThemeProvider);
  }

  /**
   * The result must be non-null. checkNotNullFromProvides throws a NullPointerException if
   * createComposeViewDependencies returns null.
   */
  public static EntityLayoutComposeViewDependencies provideLayout(
      ListenModule instance,
      ListenFragment listenFragment,
      CuentoApplicationThemeConfiguration applicationTheme,
      CustomThemeConfiguration customTheme,
      LayoutThemeConfiguration layoutTheme) {
    return Preconditions.checkNotNullFromProvides(
        instance.createComposeViewDependencies(
            listenFragment, applicationTheme, customTheme, layoutTheme));
  }
}
