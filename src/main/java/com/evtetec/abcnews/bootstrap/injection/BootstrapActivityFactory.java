/*
 * Builds the ActivityActionSource by calling AppUpdateModule.provideAppUpdateAction with an
 * Activity, an AppSubcomponent, a ServiceSubcomponent and an AppGoogleUpdateManagerFactory. get()
 * pulls one value from each of the four providers and hands them to the static
 * provideBootstrapActivity. That method forwards them to the module and rejects a null result. The
 * AppGoogleUpdateManagerFactory it needs is the type BootstrapConfigFactory produces. The
 * ActivityActionSource it returns is one of the inputs BootstrapInjectorFactory takes.
 */
package com.evtetec.abcnews.bootstrap.injection;

import android.app.Activity;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.bootstrap.activity.bootstrap.ActivityActionSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootstrapActivityFactory implements Factory<ActivityActionSource> {
  /**
   * Module whose provideAppUpdateAction does the real construction; it is held by reference, so
   * any state inside it is shared by every get() call.
   */
  private final AppUpdateModule module;

  private final Provider<Activity> activity;

  private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

  private final Provider<ServiceSubcomponent> subcomponentProvider;

  private final Provider<com.evtetec.abcnews.bootstrap.AppGoogleUpdateManagerFactory> appGoogleUpdateManagerFactoryProvider;

  public BootstrapActivityFactory(AppUpdateModule module, Provider<Activity> activity,
      Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<ServiceSubcomponent> subcomponentProvider,
      Provider<com.evtetec.abcnews.bootstrap.AppGoogleUpdateManagerFactory> appGoogleUpdateManagerFactoryProvider) {
    this.module = module;
    this.activity = activity;
    this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
    this.subcomponentProvider = subcomponentProvider;
    this.appGoogleUpdateManagerFactoryProvider = appGoogleUpdateManagerFactoryProvider;
  }

  /**
   * Equivalent to the constructor; the static entry point for wiring code that builds this
   * factory.
   */
  public static BootstrapActivityFactory create(AppUpdateModule module, Provider<Activity> activity,
      Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<ServiceSubcomponent> subcomponentProvider,
      Provider<com.evtetec.abcnews.bootstrap.AppGoogleUpdateManagerFactory> appGoogleUpdateManagerFactoryProvider) {
    return new BootstrapActivityFactory(module, activity, telemetrySubcomponentProvider, subcomponentProvider, appGoogleUpdateManagerFactoryProvider);
  }

  /**
   * Lets a caller that already holds the four inputs build the result directly, without going
   * through providers.
   */
  public static ActivityActionSource provideBootstrapActivity(AppUpdateModule module,
      Activity activity, AppSubcomponent telemetrySubcomponentProvider, ServiceSubcomponent subcomponentProvider,
      com.evtetec.abcnews.bootstrap.AppGoogleUpdateManagerFactory appGoogleUpdateManagerFactory) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so no
    // null ever reaches a consumer of ActivityActionSource.
    return Preconditions.checkNotNullFromProvides(module.provideAppUpdateAction(activity, telemetrySubcomponentProvider, subcomponentProvider, appGoogleUpdateManagerFactory));
  }

  @Override
  public ActivityActionSource get() {
    // Each call resolves all four providers afresh, left to right, and asks the module for a new
    // result; nothing is cached in this factory.
    return provideBootstrapActivity(module, activity.get(), telemetrySubcomponentProvider.get(), subcomponentProvider.get(), appGoogleUpdateManagerFactoryProvider.get());
  }
}
