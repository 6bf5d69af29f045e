/*
 * Assembles the BootstrapDependencies object through
 * BootstrapDependenciesModule.provideBootstrapDependencies. That method takes two subcomponents
 * plus five values whose types other factories in this package produce: SplashAnimationEvents,
 * NavigationEventSource, DeeplinkResolver, ActivityActionSource and a Function0 callback.
 * Resolving this factory therefore pulls in, through its providers, the update action, the
 * deep-link resolver, the exit navigation and the default navigation. get() resolves all seven
 * providers and forwards them to the module. The static method then checks the module's result for
 * null.
 */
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

  /**
   * Supplies an AppSubcomponent, which the module receives as its first argument.
   */
  private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  /**
   * Yields the SplashAnimationEvents type that BootstrapRouterFactory produces.
   */
  private final Provider<SplashAnimationEvents> bootstrapSplashAnimationEventsProvider;

  /**
   * Yields the NavigationEventSource type that BootstrapStoreFactory builds from preferences and a
   * NavigationSubcomponent2.
   */
  private final Provider<NavigationEventSource> bootstrapOnExitNavigationFunctionFactoryProvider;

  /**
   * Yields the DeeplinkResolver type that BootstrapViewModelFactory builds.
   */
  private final Provider<DeeplinkResolver> deeplinkNavigationFunctionFactoryProvider;

  /**
   * Yields the ActivityActionSource type that BootstrapActivityFactory builds through
   * AppUpdateModule.
   */
  private final Provider<ActivityActionSource> applicationVersionCheckServiceProvider;

  /**
   * Yields the Function0 callback type that BootstrapFinishedCallbackFactory builds.
   */
  private final Provider<Function0<Unit>> defaultNavigationProvider;

  /**
   * Only stores the providers without calling them, so building this factory triggers none of the
   * upstream construction.
   */
  public BootstrapInjectorFactory(BootstrapDependenciesModule module,
      Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<SplashAnimationEvents> bootstrapSplashAnimationEventsProvider, Provider<NavigationEventSource> bootstrapOnExitNavigationFunctionFactoryProvider,
      Provider<DeeplinkResolver> deeplinkNavigationFunctionFactoryProvider, Provider<ActivityActionSource> applicationVersionCheckServiceProvider,
      Provider<Function0<Unit>> defaultNavigationProvider) {
    this.module = module;
    this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.bootstrapSplashAnimationEventsProvider = bootstrapSplashAnimationEventsProvider;
    this.bootstrapOnExitNavigationFunctionFactoryProvider = bootstrapOnExitNavigationFunctionFactoryProvider;
    this.deeplinkNavigationFunctionFactoryProvider = deeplinkNavigationFunctionFactoryProvider;
    this.applicationVersionCheckServiceProvider = applicationVersionCheckServiceProvider;
    this.defaultNavigationProvider = defaultNavigationProvider;
  }

  /**
   * Equivalent to the constructor; the static entry point for wiring code.
   */
  public static BootstrapInjectorFactory create(BootstrapDependenciesModule module,
      Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<SplashAnimationEvents> bootstrapSplashAnimationEventsProvider, Provider<NavigationEventSource> bootstrapOnExitNavigationFunctionFactoryProvider,
      Provider<DeeplinkResolver> deeplinkNavigationFunctionFactoryProvider, Provider<ActivityActionSource> applicationVersionCheckServiceProvider,
      Provider<Function0<Unit>> defaultNavigationProvider) {
    return new BootstrapInjectorFactory(module, telemetrySubcomponentProvider, serviceSubcomponentProvider, bootstrapSplashAnimationEventsProvider, bootstrapOnExitNavigationFunctionFactoryProvider, deeplinkNavigationFunctionFactoryProvider, applicationVersionCheckServiceProvider, defaultNavigationProvider);
  }

  /**
   * Takes already-resolved values, so a caller holding its own instances can build
   * BootstrapDependencies without providers.
   */
  public static BootstrapDependencies provideBootstrapInjector(BootstrapDependenciesModule module,
      AppSubcomponent telemetrySubcomponentProvider, ServiceSubcomponent serviceSubcomponentProvider,
      SplashAnimationEvents bootstrapSplashAnimationEvents, NavigationEventSource bootstrapOnExitNavigationFunctionFactory, DeeplinkResolver deeplinkNavigationFunctionFactory,
      ActivityActionSource applicationVersionCheckService, Function0<Unit> defaultNavigation) {
    // The arguments go to the module in the order they are declared here; a null result throws a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideBootstrapDependencies(telemetrySubcomponentProvider, serviceSubcomponentProvider, bootstrapSplashAnimationEvents, bootstrapOnExitNavigationFunctionFactory, deeplinkNavigationFunctionFactory, applicationVersionCheckService, defaultNavigation));
  }

  @Override
  public BootstrapDependencies get() {
    // Java evaluates the provider calls left to right, so upstream objects are built in this
    // order: AppSubcomponent, ServiceSubcomponent, splash events, exit navigation, deep-link
    // resolver, update action, default navigation. If any of them throws, the later ones are never
    // requested and nothing is returned.
    return provideBootstrapInjector(module, telemetrySubcomponentProvider.get(), serviceSubcomponentProvider.get(), bootstrapSplashAnimationEventsProvider.get(), bootstrapOnExitNavigationFunctionFactoryProvider.get(), deeplinkNavigationFunctionFactoryProvider.get(), applicationVersionCheckServiceProvider.get(), defaultNavigationProvider.get());
  }
}
