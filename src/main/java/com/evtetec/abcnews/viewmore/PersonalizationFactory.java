/*
 * Supplies the ActionLabeler that ViewMoreModule.providePersonalizationMessaging builds from a
 * StringHelper; ViewMoreLayoutToolbarFactory takes a Provider of this same type. Each get resolves
 * the StringHelper and calls the module again, and a null labeler throws NullPointerException.
 */
package com.evtetec.abcnews.viewmore;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalizationFactory implements Factory<ActionLabeler> {
  private final ViewMoreModule module;

  private final Provider<StringHelper> stringHelper;

  public PersonalizationFactory(ViewMoreModule module,
      Provider<StringHelper> stringHelper) {
    this.module = module;
    this.stringHelper = stringHelper;
  }

  public static PersonalizationFactory create(ViewMoreModule module,
      Provider<StringHelper> stringHelper) {
    return new PersonalizationFactory(module, stringHelper);
  }

  /**
   * Static form that takes a resolved StringHelper, for callers with no factory instance.
   */
  public static ActionLabeler providePersonalization(ViewMoreModule instance,
      StringHelper stringHelper) {
    return Preconditions.checkNotNullFromProvides(instance.providePersonalizationMessaging(stringHelper));
  }

  @Override
  public ActionLabeler get() {
    return providePersonalization(module, stringHelper.get());
  }
}
