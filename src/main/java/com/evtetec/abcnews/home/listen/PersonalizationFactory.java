/*
 * Dagger factory for the ActionLabeler that ListenModule.personalizationMessaging builds from a
 * StringHelper. get() pulls the helper from its Provider on every call and passes it through the
 * static providePersonalization.
 */
package com.evtetec.abcnews.home.listen;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersonalizationFactory implements Factory<ActionLabeler> {
  private final ListenModule component;

  private final Provider<StringHelper> helperProvider;

  public PersonalizationFactory(
      ListenModule component, Provider<StringHelper> helperProvider) {
    this.helperProvider = helperProvider;
    this.component = component;
  }

  @Override
  public ActionLabeler get() {
    return providePersonalization(component, helperProvider.get());
  }

  public static PersonalizationFactory create(
      ListenModule component, Provider<StringHelper> helperProvider) {
    return new PersonalizationFactory(component, helperProvider);
  }

  /**
   * Throws a NullPointerException rather than returning null when personalizationMessaging yields
   * null. It can be used directly when a StringHelper is already in hand.
   */
  public static ActionLabeler providePersonalization(
      ListenModule instance, StringHelper helper) {
    return Preconditions.checkNotNullFromProvides(instance.personalizationMessaging(helper));
  }
}
