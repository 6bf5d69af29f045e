/*
 * Builds a ContentService by passing a Boolean flag, a CollectionItem and a ModelCollection into
 * EntityModule.selectRepository. Each of these three inputs is read from its own Provider. The
 * module decides which service comes back, and this factory only gathers the inputs and
 * null-checks the result.
 */
package com.evtetec.search.libsearch.entity.injection;

import com.evtetec.model.ContentService;
import com.evtetec.model.collection.ModelCollection;
import com.evtetec.model.entity.CollectionItem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelFactory implements Factory<ContentService> {
  private final EntityModule module;

  /**
   * The Boolean it yields is unboxed to boolean in get, so a null value would throw
   * NullPointerException before selectRepository runs.
   */
  private final Provider<Boolean> isTopicProvider;

  private final Provider<CollectionItem> collectionItemProvider;

  private final Provider<ModelCollection> collectionProvider;

  public ModelFactory(EntityModule module, Provider<Boolean> isTopicProvider,
      Provider<CollectionItem> collectionItemProvider,
      Provider<ModelCollection> collectionProvider) {
    this.module = module;
    this.isTopicProvider = isTopicProvider;
    this.collectionItemProvider = collectionItemProvider;
    this.collectionProvider = collectionProvider;
  }

  public static ModelFactory create(EntityModule module, Provider<Boolean> isTopicProvider,
      Provider<CollectionItem> collectionItemProvider,
      Provider<ModelCollection> collectionProvider) {
    return new ModelFactory(module, isTopicProvider, collectionItemProvider, collectionProvider);
  }

  /**
   * Proxies {@link EntityModule#selectRepository(boolean, CollectionItem, ModelCollection)}.
   */
  public static ContentService provideModel(EntityModule instance, boolean isTopic,
      CollectionItem collectionItem, ModelCollection collection) {
    // Throws NullPointerException if selectRepository returns null, so a ContentService is always
    // returned.
    return Preconditions.checkNotNullFromProvides(instance.selectRepository(isTopic, collectionItem, collection));
  }

  @Override
  public ContentService get() {
    // All three providers are called on each get, in the order flag, item, collection. If any of
    // them throws, the module is never reached.
    return provideModel(module, isTopicProvider.get(), collectionItemProvider.get(), collectionProvider.get());
  }
}
