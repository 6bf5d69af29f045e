package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ActionLabeler that WeatherModule.personalizationMessaging builds from a
 * StringHelper.
 */
public final class PersonalizationServiceFactory implements Factory<ActionLabeler> {
  private final WeatherModule module;

  private final Provider<StringHelper> helperProvider;

  public PersonalizationServiceFactory(WeatherModule module,
      Provider<StringHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  public static PersonalizationServiceFactory create(WeatherModule module,
      Provider<StringHelper> helperProvider) {
    return new PersonalizationServiceFactory(module, helperProvider);
  }

  public static ActionLabeler providePersonalizationService(WeatherModule module,
      StringHelper helper) {
    return Preconditions.checkNotNullFromProvides(module.personalizationMessaging(helper));
  }

  @Override
  public ActionLabeler get() {
    // The StringHelper provider is asked on every get(), before the module is called, and nothing
    // from an earlier call is kept.
    return providePersonalizationService(module, helperProvider.get());
  }
}
