/*
 * Builds an ActionLabeler from a StringHelper through
 * ComponentFeedModule.providePersonalizationMessaging. It mirrors PersonalizationDependencyFactory
 * except for the module type it holds.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationFactory2 implements Factory<ActionLabeler> {
  private final ComponentFeedModule module;

  private final Provider<StringHelper> stringHelperProvider;

  public PersonalizationFactory2(ComponentFeedModule module,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
  }

  public static PersonalizationFactory2 create(ComponentFeedModule module,
      Provider<StringHelper> stringHelperProvider) {
    return new PersonalizationFactory2(module, stringHelperProvider);
  }

  public static ActionLabeler providePersonalization(ComponentFeedModule instance,
      StringHelper stringHelper) {
    // The StringHelper comes fresh from stringHelperProvider on every get(). A null labeler from
    // the module raises a NullPointerException instead of reaching the place that injects it.
    return Preconditions.checkNotNullFromProvides(instance.providePersonalizationMessaging(stringHelper));
  }

  @Override
  public ActionLabeler get() {
    return providePersonalization(module, stringHelperProvider.get());
  }
}
