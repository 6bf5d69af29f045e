/*
 * Dagger factory that provides ExtendedPlayerArguments.getLayoutId as a String, read again on
 * every get().
 */
package com.evtetec.abcnews.extendedplayer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResourceStringFactory implements Factory<String> {
   private final ExtendedPlayerArguments module;

   public ResourceStringFactory(ExtendedPlayerArguments module) {
     this.module = module;
   }

   public static ResourceStringFactory create(ExtendedPlayerArguments module) {
     return new ResourceStringFactory(module);
   }

   public static String proxyProvideResourceString(ExtendedPlayerArguments instance) {
     // Unlike ConfigStringFactory and VersionStringFactory, this factory rejects a null layout id
     // by throwing NullPointerException.
     return Preconditions.checkNotNullFromProvides(instance.getLayoutId());
   }

  @Override
   public String get() {
     return proxyProvideResourceString(module);
   }
}
