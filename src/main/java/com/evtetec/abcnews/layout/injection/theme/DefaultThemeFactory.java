/*
 * Supplies a LayoutThemeConfiguration taken from DefaultLayoutThemeFactory.createDefaultTheme,
 * with no inputs. It gives a starting theme of the same type the spacing and background factories
 * here take and return.
 */
package com.evtetec.abcnews.layout.injection.theme;

import com.evtetec.cuento.entity.layout.theme.LayoutThemeConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultThemeFactory implements Factory<LayoutThemeConfiguration> {
  private final DefaultLayoutThemeFactory module;

  public DefaultThemeFactory(DefaultLayoutThemeFactory module) {
    this.module = module;
  }

  public static DefaultThemeFactory create(DefaultLayoutThemeFactory module) {
    return new DefaultThemeFactory(module);
  }

  public static LayoutThemeConfiguration provideDefaultTheme(DefaultLayoutThemeFactory instance) {
    // A null theme from createDefaultTheme throws NullPointerException here rather than reaching
    // layout code.
    return Preconditions.checkNotNullFromProvides(instance.createDefaultTheme());
  }

  @Override
  public LayoutThemeConfiguration get() {
    return provideDefaultTheme(module);
  }
}
