/*
 * Builds the HomeConfiguration from a StringHelper and a ServiceSubcomponent through
 * HomeModule.createHomeConfiguration. Its result is the type HomeInjectionFactory takes as
 * homeConfiguration, so when the two are wired together this get() runs inside that factory's
 * get().
 */
package com.evtetec.abcnews.home;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.activity.home.view.HomeConfiguration;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeViewFactory implements Factory<HomeConfiguration> {
  private final HomeModule module;

  private final Provider<StringHelper> helperProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  public HomeViewFactory(HomeModule module, Provider<StringHelper> helperProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    this.module = module;
    this.helperProvider = helperProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
  }

  public static HomeViewFactory create(HomeModule module,
      Provider<StringHelper> helperProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
    return new HomeViewFactory(module, helperProvider, serviceSubcomponentProvider);
  }

  public static HomeConfiguration provideHomeView(HomeModule module, StringHelper helper, ServiceSubcomponent serviceSubcomponent) {
    return Preconditions.checkNotNullFromProvides(module.createHomeConfiguration(helper, serviceSubcomponent));
  }

  @Override
  public HomeConfiguration get() {
    // The helper is obtained before the subcomponent; both, and the module result, are fetched
    // again on every call.
    return provideHomeView(module, helperProvider.get(), serviceSubcomponentProvider.get());
  }
}
