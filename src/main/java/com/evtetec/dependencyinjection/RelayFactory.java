/*
 * Supplies a LifecycleEventRelay from the module's provideLifecycleEventRelay. Like
 * CommandSetFactory, it has no providers and depends only on the module. The type parameters just
 * match the module's generic signature.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.relay.LifecycleEventRelay;
import com.evtetec.mvi.view.LifecycleMviView;

public final class RelayFactory<I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> implements dagger.internal.Factory<LifecycleEventRelay> {
   private final MviModule<I, S, V, VM> module;

   public RelayFactory(MviModule<I, S, V, VM> module) {
      this.module = module;
   }

   @Override
   public LifecycleEventRelay get() {
      return provide(this.module);
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> RelayFactory<I, S, V, VM> create(MviModule<I, S, V, VM> module) {
      return new RelayFactory<I, S, V, VM>(module);
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> LifecycleEventRelay provide(MviModule<I, S, V, VM> instance) {
       // Each get() asks the module again, so whether callers share one relay depends on the
       // module. A null relay raises NullPointerException.
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLifecycleEventRelay());
   }
}
