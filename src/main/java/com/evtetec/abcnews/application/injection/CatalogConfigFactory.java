/*
 * Turns a FeatureCatalogComponent, obtained from its provider at each get(), into a
 * FeatureCatalog.ReactiveCatalog through AppServicesModule.provideCatalogFeature. No create method
 * is offered, so wiring uses the public constructor.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.abcnews.application.injection.service.FeatureCatalogComponent;
import com.evtetec.configuration.feature.catalog.FeatureCatalog;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CatalogConfigFactory implements Factory<FeatureCatalog.ReactiveCatalog> {
  private final AppServicesModule module;

  private final Provider<FeatureCatalogComponent> catalogComponentProvider;

  public CatalogConfigFactory(AppServicesModule module,
      Provider<FeatureCatalogComponent> catalogComponentProvider) {
    this.module = module;
    this.catalogComponentProvider = catalogComponentProvider;
  }

  @Override
  public FeatureCatalog.ReactiveCatalog get() {
    return proxyProvide(module, catalogComponentProvider.get());
  }

  /**
   * Rejects a null return from the module with a NullPointerException instead of passing it on.
   */
  public static FeatureCatalog.ReactiveCatalog proxyProvide(AppServicesModule instance,
          FeatureCatalogComponent catalogComponent) {
    return Preconditions.checkNotNullFromProvides(instance.provideCatalogFeature(catalogComponent));
  }
}
