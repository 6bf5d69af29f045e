/*
 * Builds the error handler for the view side of an MVI screen as a Function1 from Throwable to
 * Unit, through the module's createViewExceptionHandler. Its inputs are the MviView, an
 * EventChainNode named reporter and a Function0 callback. RelayErrorHandlerFactory yields the same
 * Function1 type from an MviStore instead. MviComponentFactory takes two providers of that type,
 * so only the wiring decides which handler fills which slot.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviView;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.LifecycleMviView;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ErrorHandlerFactory<I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> implements dagger.internal.Factory<Function1<Throwable, Unit>> {
   private final MviModule<I, S, V, VM> module;
   private final Provider<MviView<I, S>> viewProvider;
   private final Provider<EventChainNode> reporterProvider;
   private final Provider<Function0<Unit>> callbackProvider;

   public ErrorHandlerFactory(MviModule<I, S, V, VM> module, Provider<MviView<I, S>> view, Provider<EventChainNode> reporter, Provider<Function0<Unit>> callback) {
      this.module = module;
      this.viewProvider = view;
      this.reporterProvider = reporter;
      this.callbackProvider = callback;
   }

   @Override
   public Function1<Throwable, Unit> get() {
      // Each get() reads view, reporter and callback once, in that order, and asks the module for
      // a new handler. The factory itself keeps no handler between calls.
      return provide(this.module, this.viewProvider.get(), this.reporterProvider.get(), this.callbackProvider.get());
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> ErrorHandlerFactory<I, S, V, VM> create(MviModule<I, S, V, VM> module, Provider<MviView<I, S>> view, Provider<EventChainNode> reporter, Provider<Function0<Unit>> callback) {
      return new ErrorHandlerFactory<I, S, V, VM>(module, view, reporter, callback);
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> Function1<Throwable, Unit> provide(MviModule<I, S, V, VM> module, MviView<I, S> view, EventChainNode reporter, Function0<Unit> callback) {
       // This calls createViewExceptionHandler, not createViewModelExceptionHandler. A null result
       // throws NullPointerException.
       return dagger.internal.Preconditions.checkNotNullFromProvides(module.createViewExceptionHandler(view, reporter, callback));
   }
}
