/*
 * Supplies a LayoutSource that ApiServiceModule.provideEntityLayout builds from a
 * ConfigurationComponent, an EntityLayoutApi and a List<String>. That list type matches what
 * FeatureListFactory supplies, so that factory can serve as the features provider here.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.entity.layout.LayoutSource;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class EntityLayoutFactory implements Factory<LayoutSource> {
  public static LayoutSource provideEntityLayout(ApiServiceModule instance,
      ConfigurationComponent user, EntityLayoutApi api, List<String> features) {
    // A null LayoutSource from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideEntityLayout(user, api, features));
  }

  private final ApiServiceModule module;

  private final javax.inject.Provider<ConfigurationComponent> userProvider;

  private final javax.inject.Provider<EntityLayoutApi> apiProvider;

  private final javax.inject.Provider<List<String>> featuresProvider;

  public EntityLayoutFactory(ApiServiceModule module,
      javax.inject.Provider<ConfigurationComponent> userProvider,
      javax.inject.Provider<EntityLayoutApi> apiProvider,
      javax.inject.Provider<List<String>> featuresProvider) {
    this.module = module;
    this.userProvider = userProvider;
    this.apiProvider = apiProvider;
    this.featuresProvider = featuresProvider;
  }

  @Override
  public LayoutSource get() {
    // On every call the providers resolve in parameter order: user, then api, then features. The
    // factory itself holds no LayoutSource.
    return provideEntityLayout(this.module, userProvider.get(), apiProvider.get(),
        featuresProvider.get());
  }
}
