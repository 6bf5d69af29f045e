package com.evtetec.abcnews.bootstrap.injection;

import android.app.Activity;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.bootstrap.activity.bootstrap.ActivityActionSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BootstrapActivityFactory implements Factory<ActivityActionSource> {
  private final AppUpdateModule module;

  private final Provider<Activity> activity;

  private final Provider<AppSubcomponent> appDependencies;

  private final Provider<ServiceSubcomponent> sessionDependencies;

  private final Provider<com.evtetec.abcnews.bootstrap.AppGoogleUpdateManagerFactory> bootstrapConfigProvider;

  public BootstrapActivityFactory(AppUpdateModule module, Provider<Activity> activity,
      Provider<AppSubcomponent> appDependencies, Provider<ServiceSubcomponent> sessionDependencies,
      Provider<com.evtetec.abcnews.bootstrap.AppGoogleUpdateManagerFactory> bootstrapConfigProvider) {
    this.module = module;
    this.activity = activity;
    this.appDependencies = appDependencies;
    this.sessionDependencies = sessionDependencies;
    this.bootstrapConfigProvider = bootstrapConfigProvider;
  }

  public static BootstrapActivityFactory create(AppUpdateModule module, Provider<Activity> activity,
      Provider<AppSubcomponent> appDependencies, Provider<ServiceSubcomponent> sessionDependencies,
      Provider<com.evtetec.abcnews.bootstrap.AppGoogleUpdateManagerFactory> bootstrapConfigProvider) {
    return new BootstrapActivityFactory(module, activity, appDependencies, sessionDependencies, bootstrapConfigProvider);
  }

  public static ActivityActionSource provideBootstrapActivity(AppUpdateModule module,
      Activity activity, AppSubcomponent appDependencies, ServiceSubcomponent sessionDependencies,
      com.evtetec.abcnews.bootstrap.AppGoogleUpdateManagerFactory bootstrapConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideAppUpdateAction(activity, appDependencies, sessionDependencies, bootstrapConfig));
  }

  @Override
  public ActivityActionSource get() {
    return provideBootstrapActivity(module, activity.get(), appDependencies.get(), sessionDependencies.get(), bootstrapConfigProvider.get());
  }
}
