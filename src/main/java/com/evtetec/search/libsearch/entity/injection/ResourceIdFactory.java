/*
 * Supplies an Integer to Dagger by passing an IntegerResourceProvider, taken from a Provider, into
 * EntityFeature.getVerticalSpacing and boxing the int it returns.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.helper.app.IntegerResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResourceIdFactory implements Factory<Integer> {
  private final EntityFeature module;

  /**
   * Fetched on each get, so the spacing is looked up again every time.
   */
  private final Provider<IntegerResourceProvider> resourceProvider;

  public ResourceIdFactory(EntityFeature module,
      Provider<IntegerResourceProvider> resourceProvider) {
    this.module = module;
    this.resourceProvider = resourceProvider;
  }

  public static ResourceIdFactory create(EntityFeature module,
      Provider<IntegerResourceProvider> resourceProvider) {
    return new ResourceIdFactory(module, resourceProvider);
  }

  /**
   * Proxies {@link EntityFeature#getVerticalSpacing(IntegerResourceProvider)}.
   */
  public static int provideResourceId(EntityFeature instance,
      IntegerResourceProvider resourceProvider) {
    // A primitive int cannot be null, so there is no null check here, unlike the object-returning
    // factories.
    return instance.getVerticalSpacing(resourceProvider);
  }

  @Override
  public Integer get() {
    // The int result is boxed to Integer to satisfy the Factory type.
    return provideResourceId(module, resourceProvider.get());
  }
}
