/*
 * Holds only a static helper that asks SearchModule for its ModelCollection and rejects null;
 * being abstract, the class cannot itself be instantiated.
 */
package com.evtetec.abcnews.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CollectionFactory implements Factory<com.evtetec.model.collection.ModelCollection> {
  public static com.evtetec.model.collection.ModelCollection provideCollection(SearchModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideCollection());
  }
}
