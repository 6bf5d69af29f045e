/*
 * Wraps ApiServiceModule.provideComponentFeedRepository, which builds an EntityLayoutRepository
 * from an EntityLayoutApi and a list of strings. The class is abstract with one static method, so
 * it is called directly with resolved arguments, and a null result throws.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.componentfeed.repository.EntityLayoutRepository;
import com.evtetec.api.unison.entity.layout.EntityLayoutApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public abstract class ComponentFeedRepositoryFactory implements Factory<EntityLayoutRepository> {
    public static EntityLayoutRepository provideComponentFeedRepository(ApiServiceModule instance, EntityLayoutApi entityLayoutApi, List<String> list) {
        return Preconditions.checkNotNullFromProvides(instance.provideComponentFeedRepository(entityLayoutApi, list));
    }
}
