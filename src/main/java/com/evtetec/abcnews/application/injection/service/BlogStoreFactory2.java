/*
 * Supplies the Storage of model BlogEntry values keyed by String by calling
 * BlogStoreModule.createBlogEntryStorage on each get(); it needs no other dependency, and a null
 * result throws NullPointerException.
 */
package com.evtetec.abcnews.application.injection.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BlogStoreFactory2 implements Factory<com.evtetec.store.Storage<com.evtetec.model.entity.blog.BlogEntry, String>> {
  private final BlogStoreModule module;

  public BlogStoreFactory2(BlogStoreModule module) {
    this.module = module;
  }

  @Override
  public com.evtetec.store.Storage<com.evtetec.model.entity.blog.BlogEntry, String> get() {
    return provideBlogStore(module);
  }

  public static BlogStoreFactory2 create(BlogStoreModule module) {
    return new BlogStoreFactory2(module);
  }

  public static com.evtetec.store.Storage<com.evtetec.model.entity.blog.BlogEntry, String> provideBlogStore(
      BlogStoreModule instance) {
    // The module call repeats on every get(), since this factory caches nothing.
    return Preconditions.checkNotNullFromProvides(instance.createBlogEntryStorage());
  }
}
