/*
 * Supplies the set of MviAction values declared by the module's provideActions. Unlike the
 * factories that take providers, this one needs only the module. The four type parameters only
 * carry the module's generic signature through; no method here uses them beyond that.
 */
package com.evtetec.dependencyinjection;

import com.evtetec.mvi.MviAction;
import com.evtetec.mvi.MviIntent;
import com.evtetec.mvi.MviViewModel;
import com.evtetec.mvi.MviViewState;
import com.evtetec.mvi.view.LifecycleMviView;

import java.util.Set;

public final class CommandSetFactory<I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> implements dagger.internal.Factory<Set<MviAction>> {
   private final MviModule<I, S, V, VM> module;

   public CommandSetFactory(MviModule<I, S, V, VM> module) {
      this.module = module;
   }

   @Override
   public Set<MviAction> get() {
      return provide(this.module);
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> CommandSetFactory<I, S, V, VM> create(MviModule<I, S, V, VM> module) {
      return new CommandSetFactory<I, S, V, VM>(module);
   }

   public static <I extends MviIntent, S extends MviViewState, V extends LifecycleMviView<I, S>, VM extends MviViewModel<I, ?, S>> Set<MviAction> provide(MviModule<I, S, V, VM> instance) {
       // provideActions takes no arguments, so every get() simply asks the module again. A null
       // set throws NullPointerException instead of being returned.
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActions());
   }
}
