/*
 * Reduces a set of MviAction values to a single MviAction through MviModule.combineActions. get()
 * resolves the set provider and forwards the set to the static provideFromSet.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.MviAction;
import com.evtetec.mvi.view.LifecycleMviView;
import com.evtetec.mvi.MviViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class SetProviderFactory<I extends MviIntent, S extends MviViewState,
	V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>
>
  implements Factory<MviAction> {
  private final MviModule<I, S, V, VM> module;

  /**
   * An empty set is passed on as is. Whatever combineActions returns for it must be non-null, or
   * provideFromSet throws NullPointerException.
   */
  private final Provider<Set<MviAction>> setProvider;

  public SetProviderFactory(MviModule<I, S, V, VM> module,
      Provider<Set<MviAction>> setProvider) {
    this.module = module;
    this.setProvider = setProvider;
  }

  @Override
  public MviAction get() {
    // The set is resolved on every call, so the combined action reflects the set's contents at
    // that moment.
    return provideFromSet(module, setProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> MviAction provideFromSet(MviModule<I, S, V, VM> instance,
      Set<MviAction> data) {
    return Preconditions.checkNotNullFromProvides(instance.combineActions(data));
  }
}
