/*
 * Supplies the show page's ActionLabeler: get() fetches a StringHelper from helperProvider and
 * passes it to ShowEntityActivityDependenciesModule.providePersonalizationMessaging.
 * ShowEntityLayoutFactory takes this type as its personalizationLabeler.
 */
package com.evtetec.abcnews.entity.shows;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowPersonalizationFactory implements Factory<ActionLabeler> {
  private final ShowEntityActivityDependenciesModule module;

  private final Provider<StringHelper> helperProvider;

  public ShowPersonalizationFactory(ShowEntityActivityDependenciesModule module,
      Provider<StringHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  public static ShowPersonalizationFactory create(ShowEntityActivityDependenciesModule module,
      Provider<StringHelper> helperProvider) {
    return new ShowPersonalizationFactory(module, helperProvider);
  }

  public static ActionLabeler providePersonalization(ShowEntityActivityDependenciesModule module,
      StringHelper helper) {
    // A null labeler throws a NullPointerException here. Both the helper and the labeler are
    // fetched anew on each call, so this class holds no instance between calls.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.providePersonalizationMessaging(helper));
  }

  @Override
  public ActionLabeler get() {
    return providePersonalization(module, helperProvider.get());
  }
}
