/*
 * Turns the set of intent observables into a list by passing it, with the MviView and the
 * String-and-Throwable error callback, to MviModule.wrapIntentSources. get() resolves the set, the
 * view and the error handler in that order and forwards them to the static provideList, which
 * throws NullPointerException on a null list. The error handler arrives through a provider, so
 * whichever factory is bound to that Function2 type decides which reporter wrapIntentSources
 * receives.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.MviView;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.view.LifecycleMviView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ListProviderFactory<I extends MviIntent, S extends MviViewState,
	V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>
>
    implements Factory<List<Observable<I>>> {
  private final MviModule<I, S, V, VM> module;

  /**
   * A Set has no order and no duplicates, so any order in the resulting list comes from
   * wrapIntentSources, not from this input.
   */
  private final Provider<Set<Observable<I>>> setProvider;

  private final Provider<MviView<I, S>> viewProvider;

  /**
   * Has the same type that ErrorHandlerFactory2 and ReportingErrorHandlerFactory supply.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  public ListProviderFactory(MviModule<I, S, V, VM> module,
      Provider<Set<Observable<I>>> setProvider, Provider<MviView<I, S>> viewProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    this.module = module;
    this.setProvider = setProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public List<Observable<I>> get() {
    // All three providers are resolved on every call, so the list is rebuilt each time from fresh
    // inputs.
    return provideList(module, setProvider.get(), viewProvider.get(), errorHandlerProvider.get());
  }

  public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> ListProviderFactory<I, S, V, VM> create(
      MviModule<I, S, V, VM> module, Provider<Set<Observable<I>>> setProvider,
      Provider<MviView<I, S>> viewProvider, Provider<Function2<String, Throwable, Unit>> errorHandlerProvider) {
    return new ListProviderFactory<I, S, V, VM>(module, setProvider, viewProvider, errorHandlerProvider);
  }

  public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> List<Observable<I>> provideList(
      MviModule<I, S, V, VM> instance, Set<Observable<I>> data,
      MviView<I, S> view, Function2<String, Throwable, Unit> errorHandler) {
    return Preconditions.checkNotNullFromProvides(instance.wrapIntentSources(data, view, errorHandler));
  }
}
