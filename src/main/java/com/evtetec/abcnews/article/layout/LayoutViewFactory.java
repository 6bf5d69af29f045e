/*
 * Supplies the EntityLayoutConfiguration by passing a StringHelper, fetched from its Provider when
 * get() runs, to ArticleLayoutModule.provideEntityLayoutConfiguration.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.cuento.entity.layout.view.EntityLayoutConfiguration;
import com.evtetec.helper.app.StringHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LayoutViewFactory implements Factory<EntityLayoutConfiguration> {
  private final ArticleLayoutModule module;

  /**
   * PersonalizationFactory takes a StringHelper Provider in the same way, so both factories depend
   * on the same binding type.
   */
  private final Provider<StringHelper> appProvider;

  public LayoutViewFactory(final ArticleLayoutModule module,
      final Provider<StringHelper> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public EntityLayoutConfiguration get() {
    return provideLayoutView(module, appProvider.get());
  }

  public static LayoutViewFactory create(final ArticleLayoutModule module,
      final Provider<StringHelper> appProvider) {
    return new LayoutViewFactory(module, appProvider);
  }

  public static EntityLayoutConfiguration provideLayoutView(final ArticleLayoutModule instance,
      final StringHelper appProvider) {
    // Each get() calls the module again; a null result throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideEntityLayoutConfiguration(appProvider));
  }
}
