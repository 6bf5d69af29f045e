/*
 * Supplies a Boolean for injection by asking ArticleLayoutModule whether inline video is muted for
 * the current ArticleEntityActivity, which is fetched from its Provider on each get().
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.cuento.entity.article.ArticleEntityActivity;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ArticleFlagFactory implements Factory<Boolean> {
  private final ArticleLayoutModule module;

  private final Provider<ArticleEntityActivity> activityProvider;

  public ArticleFlagFactory(final ArticleLayoutModule module,
      final Provider<ArticleEntityActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public Boolean get() {
    return provideArticleFlag(module, activityProvider.get());
  }

  public static ArticleFlagFactory create(final ArticleLayoutModule module,
      final Provider<ArticleEntityActivity> activityProvider) {
    return new ArticleFlagFactory(module, activityProvider);
  }

  /**
   * The module returns a primitive boolean, so the boxed value handed out by get() is never null
   * and needs no null check.
   */
  public static boolean provideArticleFlag(final ArticleLayoutModule instance,
      final ArticleEntityActivity activityProvider) {
    return instance.isInlineVideoMuted(activityProvider);
  }
}
