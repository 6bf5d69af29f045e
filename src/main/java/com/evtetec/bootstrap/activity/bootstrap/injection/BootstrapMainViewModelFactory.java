/*
 * Assembles a BootstrapActor from six collaborators: a NavigationEventSource, an EventChainNode, a
 * DeeplinkResolver, an ActivityActionSource, a boot-sequence Completable and a default navigation
 * Function0. get() resolves all six providers at call time and passes them in a fixed order,
 * through the static proxyProvideMainViewModel, to
 * BootstrapViewModelModule.provideBootstrapResult; the proxy rejects a null actor. Several field
 * names do not match the types they carry; for example, applicationVersionCheckServiceProvider
 * yields an ActivityActionSource.
 */
package com.evtetec.bootstrap.activity.bootstrap.injection;

import com.evtetec.bootstrap.activity.bootstrap.ActivityActionSource;
import com.evtetec.bootstrap.activity.bootstrap.NavigationEventSource;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.BootstrapActor;
import com.evtetec.bootstrap.activity.bootstrap.viewmodel.DeeplinkResolver;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BootstrapMainViewModelFactory implements Factory<BootstrapActor> {
  private final BootstrapViewModelModule module;

  private final Provider<NavigationEventSource> bootstrapNavigationFactoryProvider;

  /**
   * Resolved on each call. The node reaches provideBootstrapResult unchecked, because the null
   * check applies only to the returned actor.
   */
  private final Provider<EventChainNode> courierProvider;

  private final Provider<DeeplinkResolver> deeplinkNavigationFunctionFactoryProvider;

  private final Provider<ActivityActionSource> applicationVersionCheckServiceProvider;

  /**
   * Supplies the Completable passed as bootSequence. This factory only forwards it and never
   * subscribes to it.
   */
  private final Provider<io.reactivex.Completable> bootSequenceProvider;

  /**
   * The Function0 is forwarded without being invoked; when it runs is left to
   * provideBootstrapResult or to what that method builds.
   */
  private final Provider<Function0<Unit>> defaultNavigationProvider;

  public BootstrapMainViewModelFactory(
      BootstrapViewModelModule module,
      Provider<NavigationEventSource> bootstrapNavigationFactoryProvider,
      Provider<EventChainNode> courierProvider,
      Provider<DeeplinkResolver> deeplinkNavigationFunctionFactoryProvider,
      Provider<ActivityActionSource> applicationVersionCheckServiceProvider,
      Provider<io.reactivex.Completable> bootSequenceProvider,
      Provider<Function0<Unit>> defaultNavigationProvider) {
    this.module = module;
    this.bootstrapNavigationFactoryProvider = bootstrapNavigationFactoryProvider;
    this.courierProvider = courierProvider;
    this.deeplinkNavigationFunctionFactoryProvider = deeplinkNavigationFunctionFactoryProvider;
    this.applicationVersionCheckServiceProvider = applicationVersionCheckServiceProvider;
    this.bootSequenceProvider = bootSequenceProvider;
    this.defaultNavigationProvider = defaultNavigationProvider;
  }

  @Override
  public BootstrapActor get() {
    // All six providers are read on every call, in declaration order, so a provider with side
    // effects runs once per get().
    return proxyProvideMainViewModel(
        module,
        bootstrapNavigationFactoryProvider.get(),
        courierProvider.get(),
        deeplinkNavigationFunctionFactoryProvider.get(),
        applicationVersionCheckServiceProvider.get(),
        bootSequenceProvider.get(),
        defaultNavigationProvider.get());
  }

  public static BootstrapMainViewModelFactory create(
      BootstrapViewModelModule module,
      Provider<NavigationEventSource> bootstrapNavigationFactoryProvider,
      Provider<EventChainNode> courierProvider,
      Provider<DeeplinkResolver> deeplinkNavigationFunctionFactoryProvider,
      Provider<ActivityActionSource> applicationVersionCheckServiceProvider,
      Provider<io.reactivex.Completable> bootSequenceProvider,
      Provider<Function0<Unit>> defaultNavigationProvider) {
    return new BootstrapMainViewModelFactory(
        module,
        bootstrapNavigationFactoryProvider,
        courierProvider,
        deeplinkNavigationFunctionFactoryProvider,
        applicationVersionCheckServiceProvider,
        bootSequenceProvider,
        defaultNavigationProvider);
  }

  public static BootstrapActor proxyProvideMainViewModel(
      BootstrapViewModelModule instance,
      NavigationEventSource navigationEventSource,
      EventChainNode courier,
      DeeplinkResolver deeplinkNavigationFunctionFactory,
      ActivityActionSource activityActionSource,
      io.reactivex.Completable bootSequence,
      Function0<Unit> defaultNavigation) {
    // The six arguments all have different types, so passing them in the wrong order is caught by
    // the compiler rather than silently swapping values.
    return Preconditions.checkNotNullFromProvides(instance.provideBootstrapResult(
        navigationEventSource,
        courier,
        deeplinkNavigationFunctionFactory,
        activityActionSource,
        bootSequence,
        defaultNavigation));
  }
}
