/*
 * Supplies a no-argument callback that returns Unit, built by handing a DialogHelper and an
 * EventChainNode to MviModule.provideUnhandledExceptionAction. get() pulls both dependencies from
 * their providers on each call and forwards them to the static provideAction, which rejects a null
 * result. create() is a static constructor that carries the same four type parameters as the
 * module.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.LifecycleMviView;
import com.evtetec.mvi.MviViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionProviderFactory<I extends MviIntent, S extends MviViewState,
	V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>
>
    implements Factory<Function0<Unit>> {
  /**
   * The module's four type parameters fix the factory's own, so a factory can only wrap a module
   * of matching intent, state, view and view-model types.
   */
  private final MviModule<I, S, V, VM> module;

  private final Provider<DialogHelper> dialogHelperProvider;

  private final Provider<EventChainNode> courierProvider;

  public ActionProviderFactory(MviModule<I, S, V, VM> module,
      Provider<DialogHelper> dialogHelperProvider, Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.dialogHelperProvider = dialogHelperProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public Function0<Unit> get() {
    // The dialog helper is resolved before the courier. No action is cached here, so each get()
    // calls the module method again.
    return provideAction(module, dialogHelperProvider.get(), courierProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> ActionProviderFactory<I, S, V, VM> create(
      MviModule<I, S, V, VM> module, Provider<DialogHelper> dialogHelperProvider,
      Provider<EventChainNode> courierProvider) {
    return new ActionProviderFactory<I, S, V, VM>(module, dialogHelperProvider, courierProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> Function0<Unit> provideAction(
      MviModule<I, S, V, VM> instance, DialogHelper dialogHelper, EventChainNode courier) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a caller
    // never receives a null action.
    return Preconditions.checkNotNullFromProvides(instance.provideUnhandledExceptionAction(dialogHelper, courier));
  }
}
