/*
 * Builds the MviCycle that links an MviView, an MviStore, MviCycleOptions, a SideEffectHandler and
 * an MviTracker, via the module's createMviCycle. Each of those five inputs has its own provider,
 * and get() resolves all five before delegating to the static provide. The resulting MviCycle<I,
 * S> is the input type that MviComponentFactory expects for its cycle provider.
 */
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

public final class MviStoreFactory<I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> implements dagger.internal.Factory<MviCycle<I, S>> {
   private final MviModule<I, S, V, VM> module;
   private final Provider<MviView<I, S>> viewProvider;
   /**
    * Holds the MviStore that becomes createMviCycle's viewModel argument.
    */
   private final Provider<MviStore<I, S>> viewModelProvider;
   private final Provider<MviCycleOptions> customizationOptionsProvider;
   private final Provider<SideEffectHandler> routerProvider;
   private final Provider<MviTracker> breadCrumberProvider;

   public MviStoreFactory(MviModule<I, S, V, VM> module, Provider<MviView<I, S>> view, Provider<MviStore<I, S>> viewModel, Provider<MviCycleOptions> customizationOptions, Provider<SideEffectHandler> router, Provider<MviTracker> breadCrumber) {
      this.module = module;
      this.viewProvider = view;
      this.viewModelProvider = viewModel;
      this.customizationOptionsProvider = customizationOptions;
      this.routerProvider = router;
      this.breadCrumberProvider = breadCrumber;
   }

   @Override
   public MviCycle<I, S> get() {
      // Providers are read once each per call, in this order: view, store, options, side-effect
      // handler, tracker. A provider that builds new objects on each read therefore yields a new
      // set of inputs for every cycle.
      return provide(this.module, this.viewProvider.get(), this.viewModelProvider.get(), this.customizationOptionsProvider.get(), this.routerProvider.get(), this.breadCrumberProvider.get());
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> MviStoreFactory<I, S, V, VM> create(MviModule<I, S, V, VM> module, Provider<MviView<I, S>> view, Provider<MviStore<I, S>> viewModel, Provider<MviCycleOptions> customizationOptions, Provider<SideEffectHandler> router, Provider<MviTracker> breadCrumber) {
      return new MviStoreFactory<I, S, V, VM>(module, view, viewModel, customizationOptions, router, breadCrumber);
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> MviCycle<I, S> provide(MviModule<I, S, V, VM> instance, MviView<I, S> view, MviStore<I, S> viewModel, MviCycleOptions customizationOptions, SideEffectHandler router, MviTracker breadCrumber) {
      // Arguments keep the provider order. A null MviCycle from the module raises
      // NullPointerException here.
      return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createMviCycle(view, viewModel, customizationOptions, router, breadCrumber));
   }
}
