/*
 * Supplies PrismTypography by calling provideTheme on the held UpdateModule on every get, with no
 * caching; checkNotNullFromProvides turns a null typography into a NullPointerException.
 */
package com.evtetec.abcnews.update.injection;

import com.evtetec.cuento.compose.theme.PrismTypography;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThemeFactory implements Factory<PrismTypography> {
  private final UpdateModule instance;

  public ThemeFactory(UpdateModule instance) {
    this.instance = instance;
  }

  public static ThemeFactory create(UpdateModule instance) {
    return new ThemeFactory(instance);
  }

  /**
   * Callable without a factory instance.
   */
  public static PrismTypography provideTheme(UpdateModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTheme());
  }

  @Override
  public PrismTypography get() {
    return provideTheme(this.instance);
  }
}
