/*
 * Assembles the blog entry Store, which pairs raw API BlogEntry values with model BlogEntry values
 * under String keys. get() pulls three collaborators, a Storage of model entries, an
 * AssociatedStoreRegistry and a fetch function returning Single of BlogEntryEntityResponse, and
 * passes them to BlogStoreModule.createBlogEntryStore. The Storage type matches what
 * BlogStoreFactory2 produces and the fetcher type matches BlogEntryFetcherFactory's output, so
 * those factories can supply this one. A null from the module fails with NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.entity.blog.BlogEntry;
import com.evtetec.api.unison.entity.blog.BlogEntryEntityResponse;
import com.evtetec.store.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import kotlin.jvm.functions.Function1;

public final class BlogEntryStoreFactory implements Factory<Store<BlogEntry, com.evtetec.model.entity.blog.BlogEntry, String>> {
  private final BlogStoreModule module;

  /**
   * Local Storage of model entries keyed by String, the type BlogStoreFactory2 supplies.
   */
  private final javax.inject.Provider<com.evtetec.store.Storage<com.evtetec.model.entity.blog.BlogEntry, String>> storeProvider;

  private final javax.inject.Provider<com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry> helperProvider;

  /**
   * Remote fetch function, the type BlogEntryFetcherFactory supplies.
   */
  private final javax.inject.Provider<Function1<String, Single<BlogEntryEntityResponse>>> fetcherProvider;

  public BlogEntryStoreFactory(BlogStoreModule module,
      javax.inject.Provider<com.evtetec.store.Storage<com.evtetec.model.entity.blog.BlogEntry, String>> storeProvider,
      javax.inject.Provider<com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry> helperProvider,
      javax.inject.Provider<Function1<String, Single<BlogEntryEntityResponse>>> fetcherProvider) {
    this.module = module;
    this.storeProvider = storeProvider;
    this.helperProvider = helperProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public Store<BlogEntry, com.evtetec.model.entity.blog.BlogEntry, String> get() {
    // Each get() asks all three providers anew, in storage, helper, fetcher order, before the
    // module is called.
    return provideBlogEntryStore(module, storeProvider.get(), helperProvider.get(), fetcherProvider.get());
  }

  public static BlogEntryStoreFactory create(BlogStoreModule module,
      javax.inject.Provider<com.evtetec.store.Storage<com.evtetec.model.entity.blog.BlogEntry, String>> storeProvider,
      javax.inject.Provider<com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry> helperProvider,
      javax.inject.Provider<Function1<String, Single<BlogEntryEntityResponse>>> fetcherProvider) {
    return new BlogEntryStoreFactory(module, storeProvider, helperProvider, fetcherProvider);
  }

  public static Store<BlogEntry, com.evtetec.model.entity.blog.BlogEntry, String> provideBlogEntryStore(
      BlogStoreModule instance,
      com.evtetec.store.Storage<com.evtetec.model.entity.blog.BlogEntry, String> storage,
      com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry helper,
      Function1<String, Single<BlogEntryEntityResponse>> fetcher) {
    return Preconditions.checkNotNullFromProvides(instance.createBlogEntryStore(storage, helper, fetcher));
  }
}
