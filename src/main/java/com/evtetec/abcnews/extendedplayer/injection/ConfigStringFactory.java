/*
 * Dagger factory that provides a String read from ExtendedPlayerArguments.getContainerId on every
 * get() call.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import dagger.internal.Factory;

public final class ConfigStringFactory implements Factory<String> {
   private final ExtendedPlayerArguments module;

   public ConfigStringFactory(ExtendedPlayerArguments module) {
     this.module = module;
   }

   public static ConfigStringFactory create(ExtendedPlayerArguments module) {
     return new ConfigStringFactory(module);
   }

   public static String proxyProvideConfigString(ExtendedPlayerArguments instance) {
     // Unlike IdentifierStringFactory and ResourceStringFactory, this has no not-null check, so a
     // null container id is returned as is.
     return instance.getContainerId();
   }

  @Override
   public String get() {
     return proxyProvideConfigString(module);
   }
}
