package com.evtetec.abcnews.article.layout;

import com.evtetec.cuento.entity.article.ArticleEntityActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ArticleEntityActivity. The nested factory adds no members of its own.
 */
public interface ArticleEntityActivitySubcomponent extends AndroidInjector<ArticleEntityActivity> {
  interface ArticleEntityActivitySubcomponentBuilder extends AndroidInjector.Factory<ArticleEntityActivity> {
  }
}
