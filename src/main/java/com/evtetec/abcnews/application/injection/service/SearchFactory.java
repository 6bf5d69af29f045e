/*
 * Static-only helper that builds the BrowseLandingLayoutRepository from configuration via
 * SearchModule.provideSearchFilter, throwing NullPointerException on null; the abstract class
 * cannot itself be instantiated.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.search.BrowseLandingLayoutRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class SearchFactory implements Factory<BrowseLandingLayoutRepository> {
  public static BrowseLandingLayoutRepository provideSearch(SearchModule instance,
      ConfigurationComponent config) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchFilter(config));
  }
}
