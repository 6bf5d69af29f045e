/*
 * Supplies the ActionLabeler by calling ArticleLayoutModule.providePersonalizationMessaging with a
 * StringHelper fetched from its Provider on each get().
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationFactory implements Factory<ActionLabeler> {
  private final ArticleLayoutModule module;

  /**
   * Held as a Provider, so the StringHelper is not obtained when this factory is built, only when
   * get() runs.
   */
  private final Provider<StringHelper> appProvider;

  public PersonalizationFactory(final ArticleLayoutModule module,
      final Provider<StringHelper> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public ActionLabeler get() {
    return providePersonalization(module, appProvider.get());
  }

  public static PersonalizationFactory create(final ArticleLayoutModule module,
      final Provider<StringHelper> appProvider) {
    return new PersonalizationFactory(module, appProvider);
  }

  public static ActionLabeler providePersonalization(final ArticleLayoutModule instance,
      final StringHelper appProvider) {
    // A null labeler from the module throws NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(instance.providePersonalizationMessaging(appProvider));
  }
}
