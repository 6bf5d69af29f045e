/*
 * Static-only helper that produces a List of String from the ServiceSubcomponent and
 * DevelopmentFeatureSettings via ApiServiceModule.createStringList; only a null list throws
 * NullPointerException, so an empty list passes. The abstract class cannot itself be instantiated.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.settings.data.DevelopmentFeatureSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public abstract class StringListFactory implements Factory<List<String>> {
  public static List<String> provideStringList(ApiServiceModule instance,
      ServiceSubcomponent service, DevelopmentFeatureSettings settings) {
    return Preconditions.checkNotNullFromProvides(instance.createStringList(service, settings));
  }
}
