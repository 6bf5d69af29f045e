/*
 * Supplies a String-and-Throwable error callback returning Unit, built by
 * MviModule.provideViewModelExceptionReporter from an EventChainNode. get() resolves the courier
 * and forwards it to the static provideReportingErrorHandler. create() builds the factory with the
 * module's type parameters.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.LifecycleMviView;
import com.evtetec.mvi.MviViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * ErrorHandlerFactory2 supplies the same Function2 type from the module's view reporter, so the
 * two factories are told apart only by how each is bound.
 */
public final class ReportingErrorHandlerFactory<I extends MviIntent, S extends MviViewState,
	V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>
>
    implements Factory<Function2<String, Throwable, Unit>> {
  private final MviModule<I, S, V, VM> module;

  private final Provider<EventChainNode> courierProvider;

  public ReportingErrorHandlerFactory(MviModule<I, S, V, VM> module,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public Function2<String, Throwable, Unit> get() {
    // The courier is fetched on every call, and no callback is cached between calls.
    return provideReportingErrorHandler(module, courierProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> ReportingErrorHandlerFactory<I, S, V, VM> create(
      MviModule<I, S, V, VM> module, Provider<EventChainNode> courierProvider) {
    return new ReportingErrorHandlerFactory<I, S, V, VM>(module, courierProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> Function2<String, Throwable, Unit> provideReportingErrorHandler(
      MviModule<I, S, V, VM> instance, EventChainNode courier) {
    // A null callback from the module raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideViewModelExceptionReporter(courier));
  }
}
