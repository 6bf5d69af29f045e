/*
 * Supplies the PrismListItemSpacingConfiguration by calling
 * CommonComposeTopLevelListFactoryModule.createItemSpacing(). It takes no other inputs, and both
 * get() and the static provideCompose take this path.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CuentoPrismFactory implements Factory<PrismListItemSpacingConfiguration> {
  private final CommonComposeTopLevelListFactoryModule module;

  public CuentoPrismFactory(CommonComposeTopLevelListFactoryModule module) {
    this.module = module;
  }

  public static CuentoPrismFactory create(CommonComposeTopLevelListFactoryModule module) {
    return new CuentoPrismFactory(module);
  }

  public static PrismListItemSpacingConfiguration provideCompose(
      CommonComposeTopLevelListFactoryModule module) {
    // A null from createItemSpacing() becomes a NullPointerException, and each call asks the
    // module again.
    return Preconditions.checkNotNullFromProvides(module.createItemSpacing());
  }

  @Override
  public PrismListItemSpacingConfiguration get() {
    return provideCompose(module);
  }
}
