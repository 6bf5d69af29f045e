/*
 * Supplies the module's extra intent sources as a Set of Observable<I> through
 * provideAdditionalIntentSources. It needs only the module, and get() delegates to the static
 * provide, which also accepts a module directly.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.LifecycleMviView;

import io.reactivex.Observable;

import java.util.Set;

public final class ObservablesSetFactory<I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> implements dagger.internal.Factory<Set<Observable<I>>> {
   private final MviModule<I, S, V, VM> module;

   public ObservablesSetFactory(MviModule<I, S, V, VM> module) {
      this.module = module;
   }

   @Override
   public Set<Observable<I>> get() {
      return provide(this.module);
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> ObservablesSetFactory<I, S, V, VM> create(MviModule<I, S, V, VM> module) {
      return new ObservablesSetFactory<I, S, V, VM>(module);
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> Set<Observable<I>> provide(MviModule<I, S, V, VM> instance) {
       // Each call asks the module again and keeps nothing. A null set triggers
       // NullPointerException from checkNotNullFromProvides.
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAdditionalIntentSources());
   }
}
