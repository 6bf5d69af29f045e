/*
 * Builds an ActionLabeler by passing a StringHelper to module.providePersonalizationMessaging and
 * rejecting a null result.
 */
package com.evtetec.abcnews.home.weather;

import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the ActionLabeler that WeatherFeedLayoutFragmentDependenciesModule.personalizationMessaging builds from a
 * StringHelper.
 */
public final class PersonalizationServiceFactory implements Factory<ActionLabeler> {
  private final WeatherFeedLayoutFragmentDependenciesModule module;

  /**
   * Resolved once on each get(); the StringHelper is not kept between calls.
   */
  private final Provider<StringHelper> helperProvider;

  public PersonalizationServiceFactory(WeatherFeedLayoutFragmentDependenciesModule module,
      Provider<StringHelper> helperProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
  }

  public static PersonalizationServiceFactory create(WeatherFeedLayoutFragmentDependenciesModule module,
      Provider<StringHelper> helperProvider) {
    return new PersonalizationServiceFactory(module, helperProvider);
  }

  public static ActionLabeler providePersonalizationService(WeatherFeedLayoutFragmentDependenciesModule module,
      StringHelper helper) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null.
    // ScreenLayoutFactory takes an ActionLabeler through personalizationMessagingProvider.
    return Preconditions.checkNotNullFromProvides(module.providePersonalizationMessaging(helper));
  }

  @Override
  public ActionLabeler get() {
    // A caller that already holds a StringHelper can skip the provider by calling
    // providePersonalizationService with it directly.
    return providePersonalizationService(module, helperProvider.get());
  }
}
