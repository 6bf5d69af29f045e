/*
 * Supplies an EventBus by calling MviModule.provideIntentRelay, with the module as its only input.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.LifecycleMviView;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.relay.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The four type parameters only have to match the MviModule it wraps, since the EventBus it
 * supplies is not generic.
 */
public final class RelayFactory2<I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> implements Factory<EventBus> {
  private final MviModule<I, S, V, VM> module;

  public RelayFactory2(MviModule<I, S, V, VM> module) {
    this.module = module;
  }

  @Override
  public EventBus get() {
    return provideRelay(module);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> RelayFactory2<I, S, V, VM> create(
      MviModule<I, S, V, VM> module) {
    return new RelayFactory2<I, S, V, VM>(module);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> EventBus provideRelay(
      MviModule<I, S, V, VM> instance) {
    // No bus is kept in the factory, so each get() calls the module again. A null bus throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideIntentRelay());
  }
}
