/*
 * Builds the FollowPersonalizationRepository through
 * PersonalizationRepositoryModule.provideFollowPersonalization. Its inputs are a
 * ServiceSubcomponent and a Converter that maps a ModelReference.TypedReference of any type to a
 * Follow.FollowType. Unlike most factories in this package, it depends on providers, and it
 * resolves them only inside get().
 */
package com.evtetec.abcnews.component.personalization.repository;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.component.personalization.repository.FollowPersonalizationRepository;
import com.evtetec.core.Converter;
import com.evtetec.following.model.Follow;
import com.evtetec.model.core.ModelReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FollowingPersonalizationFactory implements Factory<FollowPersonalizationRepository> {
  private final PersonalizationRepositoryModule module;

  private final Provider<ServiceSubcomponent> dependencies;

  /**
   * The converter from typed model references to follow types, handed to the module unchanged; the
   * wildcard lets it accept a TypedReference of any referenced type.
   */
  private final Provider<Converter<ModelReference.TypedReference<?>, Follow.FollowType>> followingStoreProvider;

  public FollowingPersonalizationFactory(PersonalizationRepositoryModule module,
      Provider<ServiceSubcomponent> dependencies,
      Provider<Converter<ModelReference.TypedReference<?>, Follow.FollowType>> followingStoreProvider) {
    this.module = module;
    this.dependencies = dependencies;
    this.followingStoreProvider = followingStoreProvider;
  }

  public static FollowingPersonalizationFactory create(PersonalizationRepositoryModule module,
      Provider<ServiceSubcomponent> dependencies,
      Provider<Converter<ModelReference.TypedReference<?>, Follow.FollowType>> followingStoreProvider) {
    return new FollowingPersonalizationFactory(module, dependencies, followingStoreProvider);
  }

  public static FollowPersonalizationRepository provideFollowingPersonalization(
      PersonalizationRepositoryModule module, ServiceSubcomponent dependencies,
      Converter<ModelReference.TypedReference<?>, Follow.FollowType> followingStore) {
    // The ServiceSubcomponent comes first and the converter second, as the module method expects;
    // a null repository throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideFollowPersonalization(dependencies, followingStore));
  }

  @Override
  public FollowPersonalizationRepository get() {
    // Both providers are resolved on each call, so a fresh converter may be fetched for each
    // repository built.
    return provideFollowingPersonalization(module, dependencies.get(), followingStoreProvider.get());
  }
}
