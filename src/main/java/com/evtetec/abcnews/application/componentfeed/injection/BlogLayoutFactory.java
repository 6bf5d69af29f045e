package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.blog.layout.BlogLayoutRepository2;
import com.evtetec.abcnews.blog.layout.BlogPushUpdateHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the BlogPushUpdateHandler that ComponentUpdatesFactory2 takes as input. The module
 * builds it from the blog layout repository.
 */
public final class BlogLayoutFactory implements Factory<BlogPushUpdateHandler> {
  private final ComponentUpdatesInjectionModule module;

  private final Provider<BlogLayoutRepository2> repositoryProvider;

  public BlogLayoutFactory(ComponentUpdatesInjectionModule module,
      Provider<BlogLayoutRepository2> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BlogPushUpdateHandler get() {
    // The repository is resolved on every call, so any reuse depends on how repositoryProvider is
    // scoped.
    return provideBlogLayout(module, repositoryProvider.get());
  }

  public static BlogPushUpdateHandler provideBlogLayout(ComponentUpdatesInjectionModule module,
      BlogLayoutRepository2 repository) {
    return Preconditions.checkNotNullFromProvides(module.createBlogComponentUpdatesDeserializer(repository));
  }
}
