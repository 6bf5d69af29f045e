/*
 * Supplies an ActionLabeler from the module's providePersonalizationMessaging, given a
 * StringHelper fetched on each request; that ActionLabeler is one of LayoutFactory's twelve
 * inputs.
 */
package com.evtetec.abcnews.entity.topic;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalizationFactory implements Factory<ActionLabeler> {
    private final TopicLayoutActivityDependenciesModule module;
    /**
     * Yields the StringHelper, read once per get() just before the module call.
     */
    private final Provider<StringHelper> appProvider;

    public PersonalizationFactory(TopicLayoutActivityDependenciesModule module, Provider<StringHelper> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    public static PersonalizationFactory create(TopicLayoutActivityDependenciesModule module, Provider<StringHelper> appProvider) {
        return new PersonalizationFactory(module, appProvider);
    }

    public static ActionLabeler proxyProvidePersonalization(TopicLayoutActivityDependenciesModule module, StringHelper stringHelper) {
        // A null ActionLabeler from the module throws a NullPointerException here.
        return Preconditions.checkNotNullFromProvides(module.providePersonalizationMessaging(stringHelper));
    }

    @Override
    public ActionLabeler get() {
        return proxyProvidePersonalization(module, appProvider.get());
    }
}
