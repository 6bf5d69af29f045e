/*
 * Assembles HomeDependencies, which HomeModule.createHomeInjection builds from three
 * subcomponents, the home service and configuration, an event chain node and SharedPreferences.
 * Each get() pulls every one of the seven Providers once, in parameter order, and passes the
 * values through the static provideHomeInjection, which rejects a null result. Two inputs have
 * types that other factories yield: HomeConfiguration from HomeViewFactory and HomeService from
 * HomeViewModelServiceFactory. Nothing is cached here, so a second get() calls createHomeInjection
 * again unless the caller wraps the factory in a scope.
 */
package com.evtetec.abcnews.home;

import android.content.SharedPreferences;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.activity.home.injection.HomeDependencies;
import com.evtetec.activity.home.view.HomeConfiguration;
import com.evtetec.activity.home.viewmodel.service.HomeService;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeInjectionFactory implements Factory<HomeDependencies> {
  private final HomeModule module;

  /**
   * Go by type, not name: telemetrySubcomponentProvider yields AppSubcomponent,
   * navigatorSubcomponentProvider NavigationSubcomponent2.
   */
  private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<NavigationSubcomponent2> navigatorSubcomponentProvider;

  /**
   * Named for configuration but typed HomeService; it feeds the configurationService parameter of
   * createHomeInjection.
   */
  private final Provider<HomeService> configurationServiceProvider;

  private final Provider<HomeConfiguration> homeConfigurationProvider;

  /**
   * EventChainNode is the type both CourierFactory and CourierDecoratorFactory yield; which of the
   * two nodes arrives is fixed by the Provider given to create.
   */
  private final Provider<EventChainNode> courierProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public HomeInjectionFactory(HomeModule module,
      Provider<AppSubcomponent> telemetrySubcomponentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<NavigationSubcomponent2> navigatorSubcomponentProvider,
      Provider<HomeService> configurationServiceProvider,
      Provider<HomeConfiguration> homeConfigurationProvider,
      Provider<EventChainNode> courierProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.navigatorSubcomponentProvider = navigatorSubcomponentProvider;
    this.configurationServiceProvider = configurationServiceProvider;
    this.homeConfigurationProvider = homeConfigurationProvider;
    this.courierProvider = courierProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static HomeInjectionFactory create(HomeModule module,
      Provider<AppSubcomponent> telemetrySubcomponentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<NavigationSubcomponent2> navigatorSubcomponentProvider,
      Provider<HomeService> configurationServiceProvider,
      Provider<HomeConfiguration> homeConfigurationProvider,
      Provider<EventChainNode> courierProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new HomeInjectionFactory(module, telemetrySubcomponentProvider, serviceSubcomponentProvider, navigatorSubcomponentProvider, configurationServiceProvider, homeConfigurationProvider, courierProvider, preferencesProvider);
  }

  public static HomeDependencies provideHomeInjection(HomeModule module, AppSubcomponent telemetrySubcomponent, ServiceSubcomponent serviceSubcomponent, NavigationSubcomponent2 navigatorSubcomponent, HomeService configurationService, HomeConfiguration homeConfiguration, EventChainNode courier, SharedPreferences preferences) {
    // A null from createHomeInjection throws NullPointerException here rather than at the point of
    // use.
    return Preconditions.checkNotNullFromProvides(module.createHomeInjection(telemetrySubcomponent, serviceSubcomponent, navigatorSubcomponent, configurationService, homeConfiguration, courier, preferences));
  }

  @Override
  public HomeDependencies get() {
    // Providers are read left to right, so the AppSubcomponent is obtained first and
    // SharedPreferences last; a Provider that throws stops the rest from being read and no
    // HomeDependencies is built.
    return provideHomeInjection(module, telemetrySubcomponentProvider.get(), serviceSubcomponentProvider.get(), navigatorSubcomponentProvider.get(), configurationServiceProvider.get(), homeConfigurationProvider.get(), courierProvider.get(), preferencesProvider.get());
  }
}
