/*
 * Dagger factory that provides the Boolean read from ExtendedPlayerArguments.getEnablePlayerSync.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import dagger.internal.Factory;

public final class FlagFactory implements Factory<Boolean> {
   private final ExtendedPlayerArguments module;

   public FlagFactory(ExtendedPlayerArguments module) {
     this.module = module;
   }

   public static FlagFactory create(ExtendedPlayerArguments module) {
     return new FlagFactory(module);
   }

   public static boolean proxyProvideFlag(ExtendedPlayerArguments instance) {
     return instance.getEnablePlayerSync();
   }

  @Override
   public Boolean get() {
     // The static proxy returns a primitive boolean, which is boxed here, so the provided Boolean
     // is never null.
     return proxyProvideFlag(module);
   }
}
