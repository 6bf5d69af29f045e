/*
 * Builds the HomeService through HomeServiceProvider.createService from a ConfigurationComponent,
 * a ServiceSubcomponent, a NavigationComponent and a StringHelper. The module field is a
 * HomeServiceProvider, not a javax Provider, and it is called directly rather than through get().
 * Each get() reads the four Providers once, in that order, and hands the values to the static
 * provideHomeViewModelService. The result is the type HomeInjectionFactory consumes as its
 * configuration service.
 */
package com.evtetec.abcnews.home;

import com.evtetec.abcnews.application.injection.NavigationComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.application.injection.service.ConfigurationComponent;
import com.evtetec.activity.home.viewmodel.service.HomeService;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeViewModelServiceFactory implements Factory<HomeService> {
  private final HomeServiceProvider module;

  /**
   * Some field names do not follow their types: fragmentFactorySubcomponentProvider yields a
   * NavigationComponent.
   */
  private final Provider<ConfigurationComponent> configurationComponentProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<NavigationComponent> fragmentFactorySubcomponentProvider;

  /**
   * StringHelper is also taken by HomeViewFactory; each factory reads it from its own Provider on
   * every call.
   */
  private final Provider<StringHelper> helperProvider;

  public HomeViewModelServiceFactory(HomeServiceProvider module,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<NavigationComponent> fragmentFactorySubcomponentProvider,
      Provider<StringHelper> helperProvider) {
    this.module = module;
    this.configurationComponentProvider = configurationComponentProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.fragmentFactorySubcomponentProvider = fragmentFactorySubcomponentProvider;
    this.helperProvider = helperProvider;
  }

  public static HomeViewModelServiceFactory create(HomeServiceProvider module,
      Provider<ConfigurationComponent> configurationComponentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<NavigationComponent> fragmentFactorySubcomponentProvider,
      Provider<StringHelper> helperProvider) {
    return new HomeViewModelServiceFactory(module, configurationComponentProvider, serviceSubcomponentProvider, fragmentFactorySubcomponentProvider, helperProvider);
  }

  public static HomeService provideHomeViewModelService(HomeServiceProvider module, ConfigurationComponent configurationComponent, ServiceSubcomponent serviceSubcomponent, NavigationComponent fragmentFactorySubcomponent, StringHelper helper) {
    // The argument order of createService matches the parameters here; a null result throws
    // NullPointerException before any caller sees it.
    return Preconditions.checkNotNullFromProvides(module.createService(configurationComponent, serviceSubcomponent, fragmentFactorySubcomponent, helper));
  }

  @Override
  public HomeService get() {
    // Values are obtained left to right, so ConfigurationComponent is requested first and
    // StringHelper last.
    return provideHomeViewModelService(module, configurationComponentProvider.get(), serviceSubcomponentProvider.get(), fragmentFactorySubcomponentProvider.get(), helperProvider.get());
  }
}
