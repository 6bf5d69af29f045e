/*
 * Produces a FeatureCatalogComponent by fetching a component factory from its provider and passing
 * it to AppServicesModule.provideServiceSubcomponent, with a null check on the result. create and
 * the constructor are interchangeable ways to wire the factory, while get() is the runtime path.
 */
package com.evtetec.abcnews.application.injection;

import com.evtetec.abcnews.application.injection.service.FeatureCatalogComponent;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * This is the factory that creates {@link FeatureCatalogComponent} instances
 * based on information provided by the {@link AppServicesModule} module.
 */
public final class CatalogComponentFactory implements Factory<FeatureCatalogComponent> {
  private final AppServicesModule module;

  private final Provider<FeatureCatalogComponent.FeatureCatalogComponentFactory> componentFactoryProvider;

  public CatalogComponentFactory(AppServicesModule module,
      Provider<FeatureCatalogComponent.FeatureCatalogComponentFactory> componentFactoryProvider) {
    this.module = module;
    this.componentFactoryProvider = componentFactoryProvider;
  }

  public static CatalogComponentFactory create(AppServicesModule module,
      Provider<FeatureCatalogComponent.FeatureCatalogComponentFactory> componentFactoryProvider) {
    return new CatalogComponentFactory(module, componentFactoryProvider);
  }

  /**
   * Static entry for callers that already hold the component factory; it throws
   * NullPointerException if the module returns null.
   */
  public static FeatureCatalogComponent proxyProvideFeatureCatalogComponent(
      AppServicesModule instance,
      FeatureCatalogComponent.FeatureCatalogComponentFactory componentFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideServiceSubcomponent(componentFactory));
  }

  @Override
  public FeatureCatalogComponent get() {
    // The provider is queried on every call, so no instance is retained here.
    return proxyProvideFeatureCatalogComponent(module, componentFactoryProvider.get());
  }
}
