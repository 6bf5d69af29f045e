/*
 * Builds an ActionLabeler from a StringHelper using
 * ComponentFeedFragmentModule.providePersonalizationMessaging. PersonalizationFactory2 produces
 * the same type through a method of the same name on ComponentFeedModule, so the two differ only
 * in the module they call.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonalizationDependencyFactory implements Factory<ActionLabeler> {
  private final ComponentFeedFragmentModule module;

  private final Provider<StringHelper> stringHelperProvider;

  public PersonalizationDependencyFactory(ComponentFeedFragmentModule module,
      Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.stringHelperProvider = stringHelperProvider;
  }

  public static PersonalizationDependencyFactory create(ComponentFeedFragmentModule module,
      Provider<StringHelper> stringHelperProvider) {
    return new PersonalizationDependencyFactory(module, stringHelperProvider);
  }

  public static ActionLabeler providePersonalizationDependency(ComponentFeedFragmentModule instance,
      StringHelper stringHelper) {
    // The StringHelper is fetched from its provider in get() and passed on as is. Only a null
    // labeler is rejected, with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePersonalizationMessaging(stringHelper));
  }

  @Override
  public ActionLabeler get() {
    return providePersonalizationDependency(module, stringHelperProvider.get());
  }
}
