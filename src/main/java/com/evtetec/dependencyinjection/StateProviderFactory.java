/*
 * Exposes the concrete view V as the MviView<I, S> interface by passing it through
 * MviModule.provideView. get() resolves the view provider and calls the static provideState, which
 * throws NullPointerException if the module returns null.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.MviView;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.view.LifecycleMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StateProviderFactory<I extends MviIntent, S extends MviViewState,
	V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>
>
    implements Factory<MviView<I, S>> {
  private final MviModule<I, S, V, VM> module;

  /**
   * V is bounded by LifecycleMviView<I, S>, so the view supplied here shares the intent and state
   * types of the MviView returned.
   */
  private final Provider<V> viewProvider;

  public StateProviderFactory(MviModule<I, S, V, VM> module,
      Provider<V> viewProvider) {
    this.module = module;
    this.viewProvider = viewProvider;
  }

  @Override
  public MviView<I, S> get() {
    // The view is resolved on every call, and nothing is cached between calls.
    return provideState(module, viewProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> StateProviderFactory<I, S, V, VM> create(
      MviModule<I, S, V, VM> module, Provider<V> viewProvider) {
    return new StateProviderFactory<I, S, V, VM>(module, viewProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> MviView<I, S> provideState(
      MviModule<I, S, V, VM> instance, V view) {
    return Preconditions.checkNotNullFromProvides(instance.provideView(view));
  }
}
