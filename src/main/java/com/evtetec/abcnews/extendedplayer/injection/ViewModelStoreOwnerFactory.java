/*
 * Dagger factory that hands injected code the ViewModelStoreOwner carried by
 * ExtendedPlayerArguments, re-read on every get().
 */
package com.evtetec.abcnews.extendedplayer.injection;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ViewModelStoreOwnerFactory implements Factory<ViewModelStoreOwner> {
   private final ExtendedPlayerArguments module;

   public ViewModelStoreOwnerFactory(ExtendedPlayerArguments module) {
     this.module = module;
   }

   public static ViewModelStoreOwnerFactory create(ExtendedPlayerArguments module) {
     return new ViewModelStoreOwnerFactory(module);
   }

   public static ViewModelStoreOwner proxyProvideViewModelStoreOwner(
      ExtendedPlayerArguments instance) {
     // A null owner throws NullPointerException from checkNotNullFromProvides instead of being
     // injected.
     return Preconditions.checkNotNullFromProvides(instance.getViewModelStoreOwner());
   }

  @Override
   public ViewModelStoreOwner get() {
     return proxyProvideViewModelStoreOwner(module);
   }
}
