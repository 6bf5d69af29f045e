/*
 * Combines two stores into the BlogRepository, one typed on Blog and one on BlogEntry, both keyed
 * by String. get() pulls each store from its provider, and BlogStoreModule.createBlogLayout joins
 * them through the static provideBlogRepository. create() wraps the constructor, and the factory
 * holds no repository between calls.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.api.unison.entity.blog.Blog;
import com.evtetec.api.unison.entity.blog.BlogEntry;
import com.evtetec.model.entity.blog.BlogRepository;
import com.evtetec.store.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BlogRepositoryFactory implements Factory<BlogRepository> {
  private final BlogStoreModule module;

  /**
   * The first type argument is the imported API Blog and the second is the model Blog. The second
   * is written out in full because both share a simple name.
   */
  private final Provider<Store<Blog, com.evtetec.model.entity.blog.Blog, String>> blogStoreProvider;

  /**
   * BlogEntry follows the same pattern: the API type comes first and the fully qualified model
   * type second.
   */
  private final Provider<Store<BlogEntry, com.evtetec.model.entity.blog.BlogEntry, String>> blogEntryStoreProvider;

  public BlogRepositoryFactory(
      BlogStoreModule module,
      Provider<Store<Blog, com.evtetec.model.entity.blog.Blog, String>> blogStoreProvider,
      Provider<Store<BlogEntry, com.evtetec.model.entity.blog.BlogEntry, String>> blogEntryStoreProvider) {
    this.module = module;
    this.blogStoreProvider = blogStoreProvider;
    this.blogEntryStoreProvider = blogEntryStoreProvider;
  }

  @Override
  public BlogRepository get() {
    return provideBlogRepository(module, blogStoreProvider.get(), blogEntryStoreProvider.get());
  }

  public static BlogRepositoryFactory create(
      BlogStoreModule module,
      Provider<Store<Blog, com.evtetec.model.entity.blog.Blog, String>> blogStoreProvider,
      Provider<Store<BlogEntry, com.evtetec.model.entity.blog.BlogEntry, String>> blogEntryStoreProvider) {
    return new BlogRepositoryFactory(module, blogStoreProvider, blogEntryStoreProvider);
  }

  public static BlogRepository provideBlogRepository(
      BlogStoreModule instance,
      Store<Blog, com.evtetec.model.entity.blog.Blog, String> blogStore,
      Store<BlogEntry, com.evtetec.model.entity.blog.BlogEntry, String> entryStore) {
    // The blog store goes first and the entry store second, matching createBlogLayout. A null
    // result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createBlogLayout(blogStore, entryStore));
  }
}
