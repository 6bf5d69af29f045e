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

/**
 * Builds an AndroidMviCycle from the module and four providers. Nothing is cached here, so every
 * get() yields whatever the module returns for a new call.
 */
public final class MviComponentFactory<I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> implements dagger.internal.Factory<AndroidMviCycle<I, S>> {
   private final MviModule<I, S, V, VM> module;
   private final Provider<MviCycle<I, S>> storeProvider;
   private final Provider<Function1<Throwable, Unit>> errorListenerProvider;
   private final Provider<Function1<Throwable, Unit>> fallbackListenerProvider;
   private final Provider<List<Observable<I>>> observablesProvider;

   public MviComponentFactory(MviModule<I, S, V, VM> module, Provider<MviCycle<I, S>> store, Provider<Function1<Throwable, Unit>> errorListener, Provider<Function1<Throwable, Unit>> fallbackListener, Provider<List<Observable<I>>> observables) {
      this.module = module;
      this.storeProvider = store;
      this.errorListenerProvider = errorListener;
      this.fallbackListenerProvider = fallbackListener;
      this.observablesProvider = observables;
   }

   /**
    * Each provider's get() is called once per call, left to right: store, error listener, fallback
    * listener, observables.
    */
   @Override
   public AndroidMviCycle<I, S> get() {
      return provide(this.module, this.storeProvider.get(), this.errorListenerProvider.get(), this.fallbackListenerProvider.get(), this.observablesProvider.get());
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> MviComponentFactory<I, S, V, VM> create(MviModule<I, S, V, VM> module, Provider<MviCycle<I, S>> store, Provider<Function1<Throwable, Unit>> errorListener, Provider<Function1<Throwable, Unit>> fallbackListener, Provider<List<Observable<I>>> observables) {
      return new MviComponentFactory<I, S, V, VM>(module, store, errorListener, fallbackListener, observables);
   }

   /**
    * Static form, usable without a factory instance. Arguments reach createAndroidMviCycle in this
    * order, so swapping the two Function1 listeners still compiles but changes which one is used.
    */
   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> AndroidMviCycle<I, S> provide(MviModule<I, S, V, VM> instance, MviCycle<I, S> store, Function1<Throwable, Unit> errorListener, Function1<Throwable, Unit> fallbackListener, List<Observable<I>> observables) {
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createAndroidMviCycle(store, errorListener, fallbackListener, observables));
   }
}
