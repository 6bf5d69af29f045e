/*
 * Dagger factory that exposes the PlayerCommandRelay built by
 * RelayModule.provideMediaCommandRelay. It needs no input besides the module itself.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.media.common.relay.PlayerCommandRelay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelayFactory implements Factory<PlayerCommandRelay> {
   private final RelayModule module;

   public RelayFactory(RelayModule module) {
     this.module = module;
   }

   public static RelayFactory create(RelayModule module) {
     return new RelayFactory(module);
   }

   public static PlayerCommandRelay proxyProvideRelay(RelayModule instance) {
     // A null relay from the module fails here with NullPointerException, and each get() asks the
     // module again.
     return Preconditions.checkNotNullFromProvides(instance.provideMediaCommandRelay());
   }

  @Override
   public PlayerCommandRelay get() {
     return proxyProvideRelay(module);
   }
}
