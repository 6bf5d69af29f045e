package com.evtetec.abcnews.bootstrap.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.bootstrap.activity.bootstrap.ActivityActionSource;
import com.evtetec.bootstrap.activity.bootstrap.NavigationEventSource;
import com.evtetec.bootstrap.activity.bootstrap.SplashAnimationEvents;
import com.evtetec.bootstrap.activity.bootstrap.injection.BootstrapDependencies;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BootstrapInjectorFactory implements Factory<BootstrapDependencies> {
  private final BootstrapDependenciesModule module;

  private final Provider<AppSubcomponent> activityDependencies;

  private final Provider<ServiceSubcomponent> sessionDependencies;

  private final Provider<SplashAnimationEvents> routerProvider;

  private final Provider<NavigationEventSource> storeProvider;

  private final Provider<DeeplinkResolver> viewModelProvider;

  private final Provider<ActivityActionSource> bootstrapProvider;

  private final Provider<Function0<Unit>> onFinishedProvider;

  public BootstrapInjectorFactory(BootstrapDependenciesModule module,
      Provider<AppSubcomponent> activityDependencies, Provider<ServiceSubcomponent> sessionDependencies,
      Provider<SplashAnimationEvents> routerProvider, Provider<NavigationEventSource> storeProvider,
      Provider<DeeplinkResolver> viewModelProvider, Provider<ActivityActionSource> bootstrapProvider,
      Provider<Function0<Unit>> onFinishedProvider) {
    this.module = module;
    this.activityDependencies = activityDependencies;
    this.sessionDependencies = sessionDependencies;
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.viewModelProvider = viewModelProvider;
    this.bootstrapProvider = bootstrapProvider;
    this.onFinishedProvider = onFinishedProvider;
  }

  public static BootstrapInjectorFactory create(BootstrapDependenciesModule module,
      Provider<AppSubcomponent> activityDependencies, Provider<ServiceSubcomponent> sessionDependencies,
      Provider<SplashAnimationEvents> routerProvider, Provider<NavigationEventSource> storeProvider,
      Provider<DeeplinkResolver> viewModelProvider, Provider<ActivityActionSource> bootstrapProvider,
      Provider<Function0<Unit>> onFinishedProvider) {
    return new BootstrapInjectorFactory(module, activityDependencies, sessionDependencies, routerProvider, storeProvider, viewModelProvider, bootstrapProvider, onFinishedProvider);
  }

  public static BootstrapDependencies provideBootstrapInjector(BootstrapDependenciesModule module,
      AppSubcomponent activityDependencies, ServiceSubcomponent sessionDependencies,
      SplashAnimationEvents router, NavigationEventSource store, DeeplinkResolver viewModel,
      ActivityActionSource bootstrap, Function0<Unit> onFinished) {
    return Preconditions.checkNotNullFromProvides(module.provideBootstrapDependencies(activityDependencies, sessionDependencies, router, store, viewModel, bootstrap, onFinished));
  }

  @Override
  public BootstrapDependencies get() {
    return provideBootstrapInjector(module, activityDependencies.get(), sessionDependencies.get(), routerProvider.get(), storeProvider.get(), viewModelProvider.get(), bootstrapProvider.get(), onFinishedProvider.get());
  }
}
