package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;
import com.google.common.base.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Resolves a ComponentFeedThemeConfiguration together with a second, wrapped one through the
 * static ThemeResolverHolder.ThemeResolver. The result has the same type as the input.
 */
public final class ThemeWithFallbackFactory implements Factory<ComponentFeedThemeConfiguration> {
  private final Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider;

  private final Provider<Optional<ComponentFeedThemeConfiguration>> fallbackProvider;

  public ThemeWithFallbackFactory(Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider,
      Provider<Optional<ComponentFeedThemeConfiguration>> fallbackProvider) {
    this.themeConfigurationProvider = themeConfigurationProvider;
    this.fallbackProvider = fallbackProvider;
  }

  public static ThemeWithFallbackFactory create(
      Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider,
      Provider<Optional<ComponentFeedThemeConfiguration>> fallbackProvider) {
    return new ThemeWithFallbackFactory(themeConfigurationProvider, fallbackProvider);
  }

  public static ComponentFeedThemeConfiguration provideThemeWithFallback(
      ComponentFeedThemeConfiguration themeConfiguration,
      Optional<ComponentFeedThemeConfiguration> fallback) {
    return Preconditions.checkNotNullFromProvides(ThemeResolverHolder.ThemeResolver.resolveThemeOverride(themeConfiguration, fallback));
  }

  @Override
  public ComponentFeedThemeConfiguration get() {
    // themeConfigurationProvider has to supply a binding other than this factory. If it points
    // back here, get() calls itself without end.
    return provideThemeWithFallback(themeConfigurationProvider.get(), fallbackProvider.get());
  }
}
