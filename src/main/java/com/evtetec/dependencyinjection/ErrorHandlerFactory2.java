/*
 * Supplies a two-argument error callback, taking a String and a Throwable and returning Unit,
 * built by MviModule.provideViewExceptionReporter from an EventChainNode. get() resolves the
 * courier provider and forwards it to the static provideErrorHandler. create() builds the factory
 * with the module's four type parameters.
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
 * Its supplied type matches ReportingErrorHandlerFactory's, but this factory uses the module's
 * view reporter while that one uses the view-model reporter. The two are told apart only by their
 * binding, not by type.
 */
public final class ErrorHandlerFactory2<I extends MviIntent, S extends MviViewState,
	V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>
>
    implements Factory<Function2<String, Throwable, Unit>> {
  private final MviModule<I, S, V, VM> module;

  private final Provider<EventChainNode> courierProvider;

  public ErrorHandlerFactory2(MviModule<I, S, V, VM> module,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
  }

  @Override
  public Function2<String, Throwable, Unit> get() {
    // The courier is resolved on each call, and the reporter is built anew from it each time.
    return provideErrorHandler(module, courierProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> ErrorHandlerFactory2<I, S, V, VM> create(
      MviModule<I, S, V, VM> module, Provider<EventChainNode> courierProvider) {
    return new ErrorHandlerFactory2<I, S, V, VM>(module, courierProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> Function2<String, Throwable, Unit> provideErrorHandler(
      MviModule<I, S, V, VM> instance, EventChainNode courier) {
    // NullPointerException is thrown if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideViewExceptionReporter(courier));
  }
}
