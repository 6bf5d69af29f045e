/*
 * Builds the RecirculationRepository through RecirculationModule from four inputs: the component
 * feed API, a PersonalizationRepository, the configuration component and the entity layout API.
 * The PersonalizationRepository is of the type PersonalizationFactory returns. Only the static
 * method is usable, since the class is abstract.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.recommendation.personalization.PersonalizationRepository;
import com.evtetec.api.unison.component.ComponentFeedApi;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;
import com.evtetec.recirculation.repository.RecirculationRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RecirculationRepositoryFactory implements Factory<RecirculationRepository> {
  public static RecirculationRepository provideRecirculationRepository(RecirculationModule instance,
      ComponentFeedApi componentFeedApi, PersonalizationRepository personalizationRepository,
      ConfigurationComponent layoutContext, EntityLayoutApi entityLayoutApi) {
    // A null repository throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRecirculationRepository(componentFeedApi, personalizationRepository, layoutContext, entityLayoutApi));
  }
}
