/*
 * Supplies the List<String> that ApiServiceModule.provideFeatureList derives from a
 * ServiceSubcomponent, which is the same type EntityLayoutFactory takes as its features input.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class FeatureListFactory implements Factory<List<String>> {
  public static List<String> provideFeatureList(ApiServiceModule instance,
      ServiceSubcomponent service) {
    // A null list from the module throws a NullPointerException, while any non-null list, empty or
    // not, is returned as the same reference.
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureList(service));
  }

  private final ApiServiceModule module;

  private final javax.inject.Provider<ServiceSubcomponent> serviceProvider;

  public FeatureListFactory(ApiServiceModule module,
      javax.inject.Provider<ServiceSubcomponent> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public List<String> get() {
    return provideFeatureList(this.module, serviceProvider.get());
  }
}
