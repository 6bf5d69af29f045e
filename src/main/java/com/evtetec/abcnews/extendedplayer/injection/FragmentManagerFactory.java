/*
 * Dagger factory that supplies the FragmentManager held by ExtendedPlayerArguments, fetched again
 * on each get().
 */
package com.evtetec.abcnews.extendedplayer.injection;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FragmentManagerFactory implements Factory<FragmentManager> {
   private final ExtendedPlayerArguments module;

   public FragmentManagerFactory(ExtendedPlayerArguments module) {
     this.module = module;
   }

   public static FragmentManagerFactory create(ExtendedPlayerArguments module) {
     return new FragmentManagerFactory(module);
   }

   public static FragmentManager proxyProvideFragmentManager(ExtendedPlayerArguments instance) {
     // Null is refused: checkNotNullFromProvides throws NullPointerException with Dagger's message
     // about @Provides methods.
     return Preconditions.checkNotNullFromProvides(instance.getFragmentManager());
   }

  @Override
   public FragmentManager get() {
     return proxyProvideFragmentManager(module);
   }
}
