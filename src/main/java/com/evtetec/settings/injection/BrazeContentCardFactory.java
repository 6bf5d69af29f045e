/*
 * Supplies a ContentCardSource by passing each get call through to getBrazeContentCardRepository
 * on the stored SettingsDependencies module, with no caching in between.
 */
package com.evtetec.settings.injection;

import com.evtetec.cuento.brazecontentcard.ContentCardSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrazeContentCardFactory implements Factory<ContentCardSource> {
  private final SettingsDependencies module;

  public BrazeContentCardFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static BrazeContentCardFactory create(SettingsDependencies module) {
    return new BrazeContentCardFactory(module);
  }

  public static ContentCardSource provideBrazeContentCard(SettingsDependencies instance) {
    // A null from the module throws a NullPointerException through checkNotNullFromProvides, so
    // this method never returns null.
    return Preconditions.checkNotNullFromProvides(instance.getBrazeContentCardRepository());
  }

  @Override
  public ContentCardSource get() {
    return provideBrazeContentCard(module);
  }
}
