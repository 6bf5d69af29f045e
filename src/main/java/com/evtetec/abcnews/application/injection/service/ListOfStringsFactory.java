/*
 * Static wrapper over ApiServiceModule.provideListOfStrings, which builds a List of String from
 * the ServiceSubcomponent and the development feature settings. ComponentFeedRepositoryFactory
 * takes a list of that type, and a null list throws NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.settings.data.DevelopmentFeatureSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public abstract class ListOfStringsFactory implements Factory<List<String>> {
    public static List<String> provideListOfStrings(ApiServiceModule instance, ServiceSubcomponent subcomponent, DevelopmentFeatureSettings settings) {
        return Preconditions.checkNotNullFromProvides(instance.provideListOfStrings(subcomponent, settings));
    }
}
