/*
 * Assembles the AndroidMviCycle for a screen by passing four provided values to the module's
 * createAndroidMviCycle: an MviCycle, two Throwable handlers and a list of extra intent
 * Observables. The MviCycle input has the type that MviStoreFactory yields. The two handlers share
 * a type with the outputs of RelayErrorHandlerFactory and ErrorHandlerFactory. get() resolves the
 * providers and delegates to the static provide, so this factory sits at the end of the chain
 * those factories feed.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.AndroidMviCycle;
import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.LifecycleMviView;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MviComponentFactory<I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> implements dagger.internal.Factory<AndroidMviCycle<I, S>> {
   private final MviModule<I, S, V, VM> module;
   private final Provider<MviCycle<I, S>> mviCycleProvider;
   /**
    * Both handler providers have the identical type Function1<Throwable, Unit>. Only their
    * position in the constructor and in provide tells the view model handler apart from the view
    * handler.
    */
   private final Provider<Function1<Throwable, Unit>> viewModelExceptionHandlerProvider;
   private final Provider<Function1<Throwable, Unit>> viewExceptionHandlerProvider;
   /**
    * A List, which differs from the Set<Observable<I>> type that ObservablesSetFactory yields.
    */
   private final Provider<List<Observable<I>>> additionalIntentSourcesProvider;

   public MviComponentFactory(MviModule<I, S, V, VM> module, Provider<MviCycle<I, S>> mviCycle, Provider<Function1<Throwable, Unit>> viewModelExceptionHandler, Provider<Function1<Throwable, Unit>> viewExceptionHandler, Provider<List<Observable<I>>> additionalIntentSources) {
      this.module = module;
      this.mviCycleProvider = mviCycle;
      this.viewModelExceptionHandlerProvider = viewModelExceptionHandler;
      this.viewExceptionHandlerProvider = viewExceptionHandler;
      this.additionalIntentSourcesProvider = additionalIntentSources;
   }

   /**
    * Each provider's get() is called once per call, left to right: cycle, view model exception
    * handler, view exception handler, additional intent sources.
    */
   @Override
   public AndroidMviCycle<I, S> get() {
      return provide(this.module, this.mviCycleProvider.get(), this.viewModelExceptionHandlerProvider.get(), this.viewExceptionHandlerProvider.get(), this.additionalIntentSourcesProvider.get());
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> MviComponentFactory<I, S, V, VM> create(MviModule<I, S, V, VM> module, Provider<MviCycle<I, S>> mviCycle, Provider<Function1<Throwable, Unit>> viewModelExceptionHandler, Provider<Function1<Throwable, Unit>> viewExceptionHandler, Provider<List<Observable<I>>> additionalIntentSources) {
      // Keeps the constructor's argument order, so callers must pass the view model handler before
      // the view handler.
      return new MviComponentFactory<I, S, V, VM>(module, mviCycle, viewModelExceptionHandler, viewExceptionHandler, additionalIntentSources);
   }

   /**
    * Static form, usable without a factory instance. Arguments reach createAndroidMviCycle in this
    * order, so swapping the two Function1 handlers still compiles but changes which one is used.
    */
   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> AndroidMviCycle<I, S> provide(MviModule<I, S, V, VM> instance, MviCycle<I, S> mviCycle, Function1<Throwable, Unit> viewModelExceptionHandler, Function1<Throwable, Unit> viewExceptionHandler, List<Observable<I>> additionalIntentSources) {
       // A null AndroidMviCycle from the module ends in NullPointerException rather than being
       // returned to the caller.
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createAndroidMviCycle(mviCycle, viewModelExceptionHandler, viewExceptionHandler, additionalIntentSources));
   }
}
