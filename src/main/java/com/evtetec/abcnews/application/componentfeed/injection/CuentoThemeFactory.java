/*
 * Maps one ComponentFeedThemeConfiguration to another through
 * ComponentFeedModule.provideThemeConfiguration, resolving the input through its provider on each
 * get().
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CuentoThemeFactory implements Factory<ComponentFeedThemeConfiguration> {
  private final ComponentFeedModule module;

  /**
   * Input and output share the type ComponentFeedThemeConfiguration. This provider must therefore
   * come from a source other than this factory, or get() would call itself without end.
   */
  private final Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider;

  public CuentoThemeFactory(ComponentFeedModule module,
      Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider) {
    this.module = module;
    this.themeConfigurationProvider = themeConfigurationProvider;
  }

  public static CuentoThemeFactory create(ComponentFeedModule module,
      Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider) {
    return new CuentoThemeFactory(module, themeConfigurationProvider);
  }

  public static ComponentFeedThemeConfiguration provideTheme(ComponentFeedModule instance,
      ComponentFeedThemeConfiguration themeConfiguration) {
    // A null from the module throws. Any non-null configuration is returned as is, including the
    // input unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideThemeConfiguration(themeConfiguration));
  }

  @Override
  public ComponentFeedThemeConfiguration get() {
    return provideTheme(module, themeConfigurationProvider.get());
  }
}
