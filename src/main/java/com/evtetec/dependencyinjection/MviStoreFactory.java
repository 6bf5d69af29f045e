package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviCycle;
import com.evtetec.mvi.MviCycleOptions;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviStore;
import com.evtetec.mvi.MviView;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.SideEffectHandler;
import com.evtetec.mvi.view.LifecycleMviView;
import com.evtetec.mvi.viewmodel.MviTracker;

import javax.inject.Provider;

/**
 * Field names do not match what they hold: stateProvider holds the MviView, actionProvider the
 * MviStore, relayProvider the options, and viewModelProvider the tracker.
 */
public final class MviStoreFactory<I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> implements dagger.internal.Factory<MviCycle<I, S>> {
   private final MviModule<I, S, V, VM> module;
   private final Provider<MviView<I, S>> stateProvider;
   private final Provider<MviStore<I, S>> actionProvider;
   private final Provider<MviCycleOptions> relayProvider;
   private final Provider<SideEffectHandler> schedulerProvider;
   private final Provider<MviTracker> viewModelProvider;

   /**
    * Constructor, create and provide take their inputs in the same positional order that provide
    * passes to createMviCycle. Keep all three in step when adding a parameter.
    */
   public MviStoreFactory(MviModule<I, S, V, VM> module, Provider<MviView<I, S>> state, Provider<MviStore<I, S>> reducer, Provider<MviCycleOptions> logger, Provider<SideEffectHandler> scheduler, Provider<MviTracker> trace) {
      this.module = module;
      this.stateProvider = state;
      this.actionProvider = reducer;
      this.relayProvider = logger;
      this.schedulerProvider = scheduler;
      this.viewModelProvider = trace;
   }

   /**
    * Reads all five providers on each call, so this class shares no cycle instance between calls.
    */
   @Override
   public MviCycle<I, S> get() {
      return provide(this.module, this.stateProvider.get(), this.actionProvider.get(), this.relayProvider.get(), this.schedulerProvider.get(), this.viewModelProvider.get());
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> MviStoreFactory<I, S, V, VM> create(MviModule<I, S, V, VM> module, Provider<MviView<I, S>> state, Provider<MviStore<I, S>> reducer, Provider<MviCycleOptions> logger, Provider<SideEffectHandler> scheduler, Provider<MviTracker> trace) {
      return new MviStoreFactory<I, S, V, VM>(module, state, reducer, logger, scheduler, trace);
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> MviCycle<I, S> provide(MviModule<I, S, V, VM> instance, MviView<I, S> state, MviStore<I, S> reducer, MviCycleOptions logger, SideEffectHandler scheduler, MviTracker trace) {
      MviCycle<I, S> ret = dagger.internal.Preconditions.checkNotNullFromProvides(instance.createMviCycle(state, reducer, logger, scheduler, trace));
      return ret;
   }
}
