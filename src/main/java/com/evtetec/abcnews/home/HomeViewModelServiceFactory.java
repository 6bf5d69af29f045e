package com.evtetec.abcnews.home;

import com.evtetec.abcnews.application.injection.NavigationComponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.application.injection.service.ConfigurationComponent;
import com.evtetec.activity.home.viewmodel.service.HomeService;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies HomeService by passing four resolved inputs to HomeServiceProvider.createService.
 */
public final class HomeViewModelServiceFactory implements Factory<HomeService> {
  private final HomeServiceProvider module;

  /**
   * Field names do not follow their types: this one yields ConfigurationComponent,
   * settingsProvider ServiceSubcomponent, resourceProvider NavigationComponent.
   */
  private final Provider<ConfigurationComponent> serviceProvider;

  private final Provider<ServiceSubcomponent> settingsProvider;

  private final Provider<NavigationComponent> resourceProvider;

  private final Provider<StringHelper> helperProvider;

  /**
   * The providers are only stored here. A null one fails later, at get(), with a
   * NullPointerException.
   */
  public HomeViewModelServiceFactory(HomeServiceProvider module,
      Provider<ConfigurationComponent> serviceProvider,
      Provider<ServiceSubcomponent> settingsProvider,
      Provider<NavigationComponent> resourceProvider,
      Provider<StringHelper> helperProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
    this.settingsProvider = settingsProvider;
    this.resourceProvider = resourceProvider;
    this.helperProvider = helperProvider;
  }

  public static HomeViewModelServiceFactory create(HomeServiceProvider module,
      Provider<ConfigurationComponent> serviceProvider,
      Provider<ServiceSubcomponent> settingsProvider,
      Provider<NavigationComponent> resourceProvider,
      Provider<StringHelper> helperProvider) {
    return new HomeViewModelServiceFactory(module, serviceProvider, settingsProvider, resourceProvider, helperProvider);
  }

  /**
   * Arguments go to createService by position. The result passes through Preconditions.e before it
   * is returned.
   */
  public static HomeService provideHomeViewModelService(HomeServiceProvider module, ConfigurationComponent service, ServiceSubcomponent settings, NavigationComponent resource, StringHelper helper) {
    return Preconditions.checkNotNullFromProvides(module.createService(service, settings, resource, helper));
  }

  @Override
  public HomeService get() {
    // Every call queries all four providers again, in parameter order.
    return provideHomeViewModelService(module, serviceProvider.get(), settingsProvider.get(), resourceProvider.get(), helperProvider.get());
  }
}
