/*
 * Builds the error handler for the MviStore side of a screen, a Function1 from Throwable to Unit,
 * through createViewModelExceptionHandler. It takes the store, an EventChainNode named reporter
 * and a Function0 callback from providers. ErrorHandlerFactory returns the same Function1 type for
 * the view side. MviComponentFactory's constructor takes the view model handler before the view
 * handler, so the wiring must give this factory's output the earlier slot.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviStore;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.LifecycleMviView;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RelayErrorHandlerFactory<I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> implements dagger.internal.Factory<Function1<Throwable, Unit>> {
   private final MviModule<I, S, V, VM> module;
   private final Provider<MviStore<I, S>> viewModelProvider;
   private final Provider<EventChainNode> reporterProvider;
   private final Provider<Function0<Unit>> callbackProvider;

   public RelayErrorHandlerFactory(MviModule<I, S, V, VM> module, Provider<MviStore<I, S>> viewModel, Provider<EventChainNode> reporter, Provider<Function0<Unit>> callback) {
      this.module = module;
      this.viewModelProvider = viewModel;
      this.reporterProvider = reporter;
      this.callbackProvider = callback;
   }

   @Override
   public Function1<Throwable, Unit> get() {
      // Store, reporter and callback are each read once per call in that order, then forwarded.
      // Every get() produces whatever new handler the module returns.
      return provide(this.module, this.viewModelProvider.get(), this.reporterProvider.get(), this.callbackProvider.get());
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> RelayErrorHandlerFactory<I, S, V, VM> create(MviModule<I, S, V, VM> module, Provider<MviStore<I, S>> viewModel, Provider<EventChainNode> reporter, Provider<Function0<Unit>> callback) {
      return new RelayErrorHandlerFactory<I, S, V, VM>(module, viewModel, reporter, callback);
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> Function1<Throwable, Unit> provide(MviModule<I, S, V, VM> module, MviStore<I, S> viewModel, EventChainNode reporter, Function0<Unit> callback) {
       // This calls createViewModelExceptionHandler, the view model counterpart of
       // ErrorHandlerFactory's call. A null handler throws NullPointerException.
       return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewModelExceptionHandler(viewModel, reporter, callback));
   }
}
