/*
 * Static-only helper that builds the LandingRepository from the BrowseLandingApi, a
 * SearchResponseMapper and configuration via SearchModule.provideLandingRepository, throwing
 * NullPointerException on null; the abstract class cannot itself be instantiated.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.BrowseLandingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class LandingFactory implements Factory<com.evtetec.model.landing.LandingRepository> {
  public static com.evtetec.model.landing.LandingRepository provideLanding(SearchModule instance, BrowseLandingApi api,
      com.evtetec.abcnews.search.SearchResponseMapper mapper, ConfigurationComponent config) {
    return Preconditions.checkNotNullFromProvides(instance.provideLandingRepository(api, mapper, config));
  }
}
