/*
 * Exposes the concrete view model VM as MviStore<I, S> by passing it through
 * MviModule.provideViewModel. get() resolves the view-model provider and calls the static
 * provideViewModelEvent, which throws NullPointerException on a null result.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.LifecycleMviView;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.MviStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ViewModelEventFactory<I extends MviIntent, S extends MviViewState,
	V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>
>
    implements Factory<MviStore<I, S>> {
  private final MviModule<I, S, V, VM> module;

  private final Provider<VM> viewModelProvider;

  public ViewModelEventFactory(MviModule<I, S, V, VM> module,
      Provider<VM> viewModelProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public MviStore<I, S> get() {
    // The view model is fetched from its provider on every call before being handed to the module.
    return provideViewModelEvent(module, viewModelProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> ViewModelEventFactory<I, S, V, VM> create(
      MviModule<I, S, V, VM> module, Provider<VM> viewModelProvider) {
    return new ViewModelEventFactory<I, S, V, VM>(module, viewModelProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> MviStore<I, S> provideViewModelEvent(
      MviModule<I, S, V, VM> instance, VM vm) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(vm));
  }
}
