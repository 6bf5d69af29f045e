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

/**
 * Supplies HomeDependencies by passing seven resolved inputs, including a HomeService and a
 * HomeConfiguration, to HomeModule.createHomeInjection.
 */
public final class HomeInjectionFactory implements Factory<HomeDependencies> {
  private final HomeModule module;

  /**
   * Go by type, not name: sessionProvider yields AppSubcomponent, configProvider
   * ServiceSubcomponent, storeProvider NavigationSubcomponent2.
   */
  private final Provider<AppSubcomponent> sessionProvider;

  private final Provider<ServiceSubcomponent> configProvider;

  private final Provider<NavigationSubcomponent2> storeProvider;

  private final Provider<HomeService> viewModelServiceProvider;

  private final Provider<HomeConfiguration> viewProvider;

  private final Provider<EventChainNode> courierProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * No provider is queried here. A null provider only shows up as a NullPointerException in get().
   */
  public HomeInjectionFactory(HomeModule module,
      Provider<AppSubcomponent> sessionProvider,
      Provider<ServiceSubcomponent> configProvider,
      Provider<NavigationSubcomponent2> storeProvider,
      Provider<HomeService> viewModelServiceProvider,
      Provider<HomeConfiguration> viewProvider,
      Provider<EventChainNode> courierProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
    this.viewModelServiceProvider = viewModelServiceProvider;
    this.viewProvider = viewProvider;
    this.courierProvider = courierProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static HomeInjectionFactory create(HomeModule module,
      Provider<AppSubcomponent> sessionProvider,
      Provider<ServiceSubcomponent> configProvider,
      Provider<NavigationSubcomponent2> storeProvider,
      Provider<HomeService> viewModelServiceProvider,
      Provider<HomeConfiguration> viewProvider,
      Provider<EventChainNode> courierProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new HomeInjectionFactory(module, sessionProvider, configProvider, storeProvider, viewModelServiceProvider, viewProvider, courierProvider, preferencesProvider);
  }

  /**
   * Values go to createHomeInjection by position. The result passes through Preconditions.e before
   * it is returned.
   */
  public static HomeDependencies provideHomeInjection(HomeModule module, AppSubcomponent session, ServiceSubcomponent config, NavigationSubcomponent2 store, HomeService viewModelService, HomeConfiguration view, EventChainNode courier, SharedPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(module.createHomeInjection(session, config, store, viewModelService, view, courier, preferences));
  }

  @Override
  public HomeDependencies get() {
    // Each call resolves all seven providers afresh, in declaration order.
    return provideHomeInjection(module, sessionProvider.get(), configProvider.get(), storeProvider.get(), viewModelServiceProvider.get(), viewProvider.get(), courierProvider.get(), preferencesProvider.get());
  }
}
