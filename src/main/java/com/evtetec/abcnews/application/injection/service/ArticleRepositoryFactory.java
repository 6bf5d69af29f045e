/*
 * Assembles the ArticleRepository from five collaborators: a Reader of Article2 keyed by String,
 * the ContentRepository, an audio repository, a video repository and an EventChainNode. get()
 * resolves each one from its provider and passes them, in that order, through the static
 * provideArticleRepository to ArticleModule.createArticleRepository. create() only wraps the
 * constructor. The factory keeps no built repository, so each get() returns whatever the module
 * produces for that call.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.courier.EventChainNode;
import com.evtetec.model.article.Article2;
import com.evtetec.model.article.ArticleRepository;
import com.evtetec.model.core.repository.ContentRepository;
import com.evtetec.model.media.AudioRepository;
import com.evtetec.model.media.VideoRepository;
import com.evtetec.store.Reader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleRepositoryFactory implements Factory<ArticleRepository> {
  private final ArticleModule module;

  /**
   * Only a Reader view of the article store is requested, so the repository receives the store
   * through that interface.
   */
  private final Provider<Reader<Article2, String>> articleStoreProvider;

  private final Provider<ContentRepository> coreRepositoryProvider;

  /**
   * Supplies the AudioRepository, which is passed to the module as the third argument.
   */
  private final Provider<AudioRepository> mediaRepositoryProvider;

  /**
   * Supplies the VideoRepository, which is passed to the module as the videoRepository argument.
   */
  private final Provider<VideoRepository> mediaLocalProvider;

  private final Provider<EventChainNode> courierProvider;

  public ArticleRepositoryFactory(
      ArticleModule module,
      Provider<Reader<Article2, String>> articleStoreProvider,
      Provider<ContentRepository> coreRepositoryProvider,
      Provider<AudioRepository> mediaRepositoryProvider,
      Provider<VideoRepository> mediaLocalProvider,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.articleStoreProvider = articleStoreProvider;
    this.coreRepositoryProvider = coreRepositoryProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.mediaLocalProvider = mediaLocalProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public ArticleRepository get() {
    // Providers are resolved in argument order. If one throws, the module is never called.
    return provideArticleRepository(
        module,
        articleStoreProvider.get(),
        coreRepositoryProvider.get(),
        mediaRepositoryProvider.get(),
        mediaLocalProvider.get(),
        courierProvider.get());
  }

  public static ArticleRepositoryFactory create(
      ArticleModule module,
      Provider<Reader<Article2, String>> articleStoreProvider,
      Provider<ContentRepository> coreRepositoryProvider,
      Provider<AudioRepository> mediaRepositoryProvider,
      Provider<VideoRepository> mediaLocalProvider,
      Provider<EventChainNode> courierProvider) {
    return new ArticleRepositoryFactory(
        module,
        articleStoreProvider,
        coreRepositoryProvider,
        mediaRepositoryProvider,
        mediaLocalProvider,
        courierProvider);
  }

  public static ArticleRepository provideArticleRepository(
      ArticleModule instance,
      Reader<Article2, String> articleStore,
      ContentRepository coreRepository,
      AudioRepository mediaRepository,
      VideoRepository videoRepository,
      EventChainNode courier) {
    // The argument order must match createArticleRepository: store, content, audio, video, then
    // courier. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        instance.createArticleRepository(
            articleStore, coreRepository, mediaRepository, videoRepository, courier));
  }
}
