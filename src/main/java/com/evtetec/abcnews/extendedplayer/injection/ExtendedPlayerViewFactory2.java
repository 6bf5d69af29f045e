/*
 * Dagger factory for the ExtendedPlayerControlsProvider made by
 * ExtendedPlayerModule.provideExtraControlsProvider. ExtendedPlayerVideoFactory takes this type
 * through its viewProvider.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.view.ExtendedPlayerControlsProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExtendedPlayerViewFactory2 implements Factory<ExtendedPlayerControlsProvider> {
   private final ExtendedPlayerModule module;

   public ExtendedPlayerViewFactory2(ExtendedPlayerModule module) {
     this.module = module;
   }

   public static ExtendedPlayerViewFactory2 create(ExtendedPlayerModule module) {
     return new ExtendedPlayerViewFactory2(module);
   }

   public static ExtendedPlayerControlsProvider proxyProvideExtendedPlayerView(
      ExtendedPlayerModule instance) {
     // A null result from the module is rejected with NullPointerException. Each get() calls the
     // module again, so this factory shares no instance of its own.
     return Preconditions.checkNotNullFromProvides(instance.provideExtraControlsProvider());
   }

  @Override
   public ExtendedPlayerControlsProvider get() {
     return proxyProvideExtendedPlayerView(module);
   }
}
