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

/**
 * Dagger factory for BootstrapActor, built by BootstrapViewModelModule.provideBootstrapResult from
 * six inputs.
 */
public final class BootstrapMainViewModelFactory implements Factory<BootstrapActor> {
  private final BootstrapViewModelModule module;

  /**
   * Supplies the NavigationEventSource that is passed first to provideBootstrapResult.
   */
  private final Provider<NavigationEventSource> bootstrapProvider;

  private final Provider<EventChainNode> courierProvider;

  private final Provider<DeeplinkResolver> stateViewModelProvider;

  /**
   * Supplies the ActivityActionSource that is passed fourth to provideBootstrapResult.
   */
  private final Provider<ActivityActionSource> bootstrapAProvider;

  private final Provider<io.reactivex.Completable> completableProvider;

  /**
   * No-argument action. Unit is Kotlin's empty return value.
   */
  private final Provider<Function0<Unit>> completionActionProvider;

  public BootstrapMainViewModelFactory(
      BootstrapViewModelModule module,
      Provider<NavigationEventSource> bootstrapProvider,
      Provider<EventChainNode> courierProvider,
      Provider<DeeplinkResolver> stateViewModelProvider,
      Provider<ActivityActionSource> bootstrapAProvider,
      Provider<io.reactivex.Completable> completableProvider,
      Provider<Function0<Unit>> completionActionProvider) {
    this.module = module;
    this.bootstrapProvider = bootstrapProvider;
    this.courierProvider = courierProvider;
    this.stateViewModelProvider = stateViewModelProvider;
    this.bootstrapAProvider = bootstrapAProvider;
    this.completableProvider = completableProvider;
    this.completionActionProvider = completionActionProvider;
  }

  @Override
  public BootstrapActor get() {
    // All six providers are read in declaration order on every call. A provider that throws stops
    // the later ones from being read, and no actor is built.
    return proxyProvideMainViewModel(
        module,
        bootstrapProvider.get(),
        courierProvider.get(),
        stateViewModelProvider.get(),
        bootstrapAProvider.get(),
        completableProvider.get(),
        completionActionProvider.get());
  }

  public static BootstrapMainViewModelFactory create(
      BootstrapViewModelModule module,
      Provider<NavigationEventSource> bootstrapProvider,
      Provider<EventChainNode> courierProvider,
      Provider<DeeplinkResolver> stateViewModelProvider,
      Provider<ActivityActionSource> bootstrapAProvider,
      Provider<io.reactivex.Completable> completableProvider,
      Provider<Function0<Unit>> completionActionProvider) {
    return new BootstrapMainViewModelFactory(
        module,
        bootstrapProvider,
        courierProvider,
        stateViewModelProvider,
        bootstrapAProvider,
        completableProvider,
        completionActionProvider);
  }

  /**
   * Static form for callers that already hold all six values. No provider is involved, and the
   * order matches provideBootstrapResult.
   */
  public static BootstrapActor proxyProvideMainViewModel(
      BootstrapViewModelModule instance,
      NavigationEventSource navigationEventSource,
      EventChainNode courier,
      DeeplinkResolver stateViewModel,
      ActivityActionSource activityActionSource,
      io.reactivex.Completable completable,
      Function0<Unit> completionAction) {
    return Preconditions.checkNotNullFromProvides(instance.provideBootstrapResult(
        navigationEventSource,
        courier,
        stateViewModel,
        activityActionSource,
        completable,
        completionAction));
  }
}
