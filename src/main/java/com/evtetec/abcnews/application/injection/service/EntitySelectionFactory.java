/*
 * Supplies the EntitySelectionService that EntitySelectionModule builds from three inputs: the
 * follow repository, the recommendation repository, and a converter from a typed model reference
 * to a Follow.FollowType. get() resolves the three providers in that order and hands them to the
 * static provideEntitySelection. That method calls provideEntitySelectionRepository and checks the
 * result for null. Only the module and the providers are stored, so nothing is shared between
 * calls by this factory.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.core.Converter;
import com.evtetec.entityselection.data.EntitySelectionService;
import com.evtetec.following.model.Follow;
import com.evtetec.following.repository.FollowRepository;
import com.evtetec.following.repository.RecommendationRepository;
import com.evtetec.model.core.ModelReference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EntitySelectionFactory implements Factory<EntitySelectionService> {
  private final EntitySelectionModule instance;

  private final Provider<FollowRepository> followingRepositoryProvider;

  private final Provider<RecommendationRepository> recommendationRepositoryProvider;

  /**
   * The wildcard in TypedReference<?> lets a single converter accept references of any model type.
   */
  private final Provider<Converter<ModelReference.TypedReference<?>, Follow.FollowType>> typeAdapterProvider;

  public EntitySelectionFactory(
      EntitySelectionModule instance,
      Provider<FollowRepository> followingRepositoryProvider,
      Provider<RecommendationRepository> recommendationRepositoryProvider,
      Provider<Converter<ModelReference.TypedReference<?>, Follow.FollowType>> typeAdapterProvider) {
    this.instance = instance;
    this.followingRepositoryProvider = followingRepositoryProvider;
    this.recommendationRepositoryProvider = recommendationRepositoryProvider;
    this.typeAdapterProvider = typeAdapterProvider;
  }

  @Override
  public EntitySelectionService get() {
    // Providers are read in the order follow, recommendation, converter, matching the module's
    // parameters.
    return provideEntitySelection(
        instance,
        followingRepositoryProvider.get(),
        recommendationRepositoryProvider.get(),
        typeAdapterProvider.get());
  }

  public static EntitySelectionService provideEntitySelection(
      EntitySelectionModule instance,
      FollowRepository followRepository,
      RecommendationRepository recommendationRepository,
      Converter<ModelReference.TypedReference<?>, Follow.FollowType> typeAdapter) {
    // A null service from the module becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.provideEntitySelectionRepository(
            followRepository, recommendationRepository, typeAdapter));
  }
}
