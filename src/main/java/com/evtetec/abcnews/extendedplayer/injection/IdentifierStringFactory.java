/*
 * Dagger factory that provides the String from ExtendedPlayerArguments.getStartType, read again on
 * each get().
 */
package com.evtetec.abcnews.extendedplayer.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentifierStringFactory implements Factory<String> {
   private final ExtendedPlayerArguments module;

   public IdentifierStringFactory(ExtendedPlayerArguments module) {
     this.module = module;
   }

   public static IdentifierStringFactory create(ExtendedPlayerArguments module) {
     return new IdentifierStringFactory(module);
   }

   public static String proxyProvideIdentifierString(ExtendedPlayerArguments instance) {
     // A null start type throws NullPointerException here, so consumers never receive null from
     // this factory.
     return Preconditions.checkNotNullFromProvides(instance.getStartType());
   }

  @Override
   public String get() {
     return proxyProvideIdentifierString(module);
   }
}
