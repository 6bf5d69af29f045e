/*
 * Offers only a static helper that builds an EntityLayoutLoader from configuration, the
 * EntityLayoutApi and the ShowEntityApi via ApiServiceModule.provideEntityLayoutLoader, throwing
 * NullPointerException if it returns null; the abstract class cannot itself be instantiated.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.entity.layout.EntityLayoutLoader;
import com.evtetec.abcnews.entity.shows.api.unison.ShowEntityApi;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class EntityLayoutFactory2 implements Factory<EntityLayoutLoader> {
  public static EntityLayoutLoader provideEntityLayout(ApiServiceModule instance,
      ConfigurationComponent config, EntityLayoutApi api, ShowEntityApi showEntityApi) {
    return Preconditions.checkNotNullFromProvides(instance.provideEntityLayoutLoader(config, api, showEntityApi));
  }
}
