/*
 * Builds the blog Store by handing BlogStoreModule.createBlogStore three inputs: a Storage of the
 * model Blog keyed by String, the AssociatedStoreRegistry, and a fetcher that turns a String into
 * a Single<BlogEntityResponse>. The constructor and create only keep the providers, so nothing is
 * resolved until get() runs. Each get() then pulls every input from its provider and returns the
 * module's result after a null check.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.application.repository.helper.AssociatedStoreRegistry;
import com.evtetec.api.unison.entity.blog.Blog;
import com.evtetec.api.unison.entity.blog.BlogEntityResponse;
import com.evtetec.store.Storage;
import com.evtetec.store.Store;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Single;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

/**
 * Builds the blog Store keyed by String. The imported Blog is
 * com.evtetec.api.unison.entity.blog.Blog; the second type argument is the model's Blog.
 */
public final class BlogStoreFactory implements Factory<Store<Blog, com.evtetec.model.entity.blog.Blog, String>> {
  private final BlogStoreModule instance;

  /**
   * This is the local storage side of the store. Its value type is the model's Blog, which matches
   * the Store's second type argument.
   */
  private final Provider<Storage<com.evtetec.model.entity.blog.Blog, String>> storeProvider;

  private final Provider<AssociatedStoreRegistry> helperProvider;

  /**
   * The fetcher takes the same String type the Store and Storage use as their key. How its Single
   * result reaches the store is decided by the module.
   */
  private final Provider<Function1<String, Single<BlogEntityResponse>>> fetcherProvider;

  public BlogStoreFactory(BlogStoreModule instance,
      Provider<Storage<com.evtetec.model.entity.blog.Blog, String>> storeProvider,
      Provider<AssociatedStoreRegistry> helperProvider,
      Provider<Function1<String, Single<BlogEntityResponse>>> fetcherProvider) {
    this.instance = instance;
    this.storeProvider = storeProvider;
    this.helperProvider = helperProvider;
    this.fetcherProvider = fetcherProvider;
  }

  @Override
  public Store<Blog, com.evtetec.model.entity.blog.Blog, String> get() {
    return provideBlogStore(instance, storeProvider.get(), helperProvider.get(), fetcherProvider.get());
  }

  public static BlogStoreFactory create(BlogStoreModule instance,
      Provider<Storage<com.evtetec.model.entity.blog.Blog, String>> storeProvider,
      Provider<AssociatedStoreRegistry> helperProvider,
      Provider<Function1<String, Single<BlogEntityResponse>>> fetcherProvider) {
    return new BlogStoreFactory(instance, storeProvider, helperProvider, fetcherProvider);
  }

  public static Store<Blog, com.evtetec.model.entity.blog.Blog, String> provideBlogStore(
      BlogStoreModule instance, Storage<com.evtetec.model.entity.blog.Blog, String> storage,
      AssociatedStoreRegistry associatedStoreRegistry,
      Function1<String, Single<BlogEntityResponse>> fetcher) {
    // A null from createBlogStore turns into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.createBlogStore(storage, associatedStoreRegistry, fetcher));
  }
}
