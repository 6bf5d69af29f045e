package com.evtetec.abcnews.application.injection.service;

import com.evtetec.model.entity.blog.Blog;
import com.evtetec.store.Storage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies Storage of Blog from BlogStoreModule with no other dependencies. Each get() asks the
 * module again and keeps nothing.
 */
public final class BlogStoreFactory3 implements Factory<Storage<Blog, String>> {
  private final BlogStoreModule module;

  public BlogStoreFactory3(BlogStoreModule module) {
    this.module = module;
  }

  @Override
  public Storage<Blog, String> get() {
    return provideBlogStore(module);
  }

  public static BlogStoreFactory3 create(BlogStoreModule module) {
    return new BlogStoreFactory3(module);
  }

  public static Storage<Blog, String> provideBlogStore(BlogStoreModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.createBlogStorage());
  }
}
