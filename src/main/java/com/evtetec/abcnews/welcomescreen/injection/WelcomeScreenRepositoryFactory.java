/*
 * Builds the WelcomeScreenDependencies object that the single-getter factories in this package
 * read their navigators, repositories, tracker and preferences from. It passes an AppSubcomponent,
 * a NavigationSubcomponent2, SharedPreferences and a ServiceSubcomponent to
 * WelcomeScreenDependenciesModule.createDependencies. Each get() resolves all four providers
 * first, and only then is the module asked for a new object.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import android.content.SharedPreferences;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent2;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Every downstream getter call goes through the instance this returns. Changing createDependencies
 * therefore affects each factory that takes WelcomeScreenDependencies.
 */
public final class WelcomeScreenRepositoryFactory implements Factory<WelcomeScreenDependencies> {
  private final WelcomeScreenDependenciesModule module;

  private final Provider<AppSubcomponent> appSubcomponent;

  private final Provider<NavigationSubcomponent2> navigationSubcomponent;

  private final Provider<SharedPreferences> sharedPreferences;

  private final Provider<ServiceSubcomponent> serviceSubcomponent;

  public WelcomeScreenRepositoryFactory(
      WelcomeScreenDependenciesModule module,
      Provider<AppSubcomponent> appSubcomponent,
      Provider<NavigationSubcomponent2> navigationSubcomponent,
      Provider<SharedPreferences> sharedPreferences,
      Provider<ServiceSubcomponent> serviceSubcomponent) {
    this.module = module;
    this.appSubcomponent = appSubcomponent;
    this.navigationSubcomponent = navigationSubcomponent;
    this.sharedPreferences = sharedPreferences;
    this.serviceSubcomponent = serviceSubcomponent;
  }

  public static WelcomeScreenRepositoryFactory create(
      WelcomeScreenDependenciesModule module,
      Provider<AppSubcomponent> appSubcomponent,
      Provider<NavigationSubcomponent2> navigationSubcomponent,
      Provider<SharedPreferences> sharedPreferences,
      Provider<ServiceSubcomponent> serviceSubcomponent) {
    return new WelcomeScreenRepositoryFactory(
        module, appSubcomponent, navigationSubcomponent, sharedPreferences, serviceSubcomponent);
  }

  public static WelcomeScreenDependencies provideRepository(
      WelcomeScreenDependenciesModule module,
      AppSubcomponent appSubcomponent,
      NavigationSubcomponent2 navigationSubcomponent,
      SharedPreferences sharedPreferences,
      ServiceSubcomponent serviceSubcomponent) {
    // Throws NullPointerException if createDependencies returns null. Without this check, the
    // failure would appear later, inside whichever getter factory first used the object.
    return Preconditions.checkNotNullFromProvides(
        module.createDependencies(
            appSubcomponent, navigationSubcomponent, sharedPreferences, serviceSubcomponent));
  }

  @Override
  public WelcomeScreenDependencies get() {
    // The providers are resolved in argument order: app, navigation, preferences, then service. If
    // any of them throws, no dependencies object is created, and because this class caches nothing
    // the next call tries again.
    return provideRepository(
        module,
        appSubcomponent.get(),
        navigationSubcomponent.get(),
        sharedPreferences.get(),
        serviceSubcomponent.get());
  }
}
