/*
 * Produces a List of strings by passing the service subcomponent to the ApiServiceModule's
 * provideFeatureList. A null list throws NullPointerException, while an empty list passes the
 * check unchanged.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.settings.data.DevelopmentFeatureSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public abstract class StringListFactory2 implements Factory<List<String>> {
  public static List<String> provideStringList(ApiServiceModule instance,
      ServiceSubcomponent subcomponent, DevelopmentFeatureSettings settings) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureList(subcomponent));
  }
}
