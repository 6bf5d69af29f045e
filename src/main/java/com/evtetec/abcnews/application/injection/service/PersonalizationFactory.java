/*
 * Builds the PersonalizationRepository by passing a FollowRepository to RecirculationModule's
 * providePersonalizationRepository. The class is abstract and only its static method is used; a
 * null result throws NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.recommendation.personalization.PersonalizationRepository;
import com.evtetec.following.repository.FollowRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class PersonalizationFactory implements Factory<PersonalizationRepository> {
  public static PersonalizationRepository providePersonalization(RecirculationModule instance,
      FollowRepository follow) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonalizationRepository(follow));
  }
}
