/*
 * Dagger factory that provides a String read from ExtendedPlayerArguments.getPlaylistId on each
 * get().
 */
package com.evtetec.abcnews.extendedplayer.injection;

import dagger.internal.Factory;

public final class VersionStringFactory implements Factory<String> {
   private final ExtendedPlayerArguments module;

   public VersionStringFactory(ExtendedPlayerArguments module) {
     this.module = module;
   }

   public static VersionStringFactory create(ExtendedPlayerArguments module) {
     return new VersionStringFactory(module);
   }

   public static String proxyProvideVersionString(ExtendedPlayerArguments instance) {
     // No not-null check is applied, so a null playlist id is returned as is rather than rejected.
     return instance.getPlaylistId();
   }

  @Override
   public String get() {
     return proxyProvideVersionString(module);
   }
}
