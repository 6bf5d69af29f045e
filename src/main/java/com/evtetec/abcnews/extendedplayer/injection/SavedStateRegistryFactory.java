/*
 * Dagger factory that passes on the SavedStateRegistry held by ExtendedPlayerArguments, so
 * injected code uses the registry that the arguments carry.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import androidx.savedstate.SavedStateRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedStateRegistryFactory implements Factory<SavedStateRegistry> {
   private final ExtendedPlayerArguments module;

   public SavedStateRegistryFactory(ExtendedPlayerArguments module) {
     this.module = module;
   }

   public static SavedStateRegistryFactory create(ExtendedPlayerArguments module) {
     return new SavedStateRegistryFactory(module);
   }

   public static SavedStateRegistry proxyProvideSavedStateRegistry(ExtendedPlayerArguments instance) {
     // A null registry throws NullPointerException here. Each get() asks the arguments object
     // again.
     return Preconditions.checkNotNullFromProvides(instance.getSavedStateRegistry());
   }

  @Override
   public SavedStateRegistry get() {
     return proxyProvideSavedStateRegistry(module);
   }
}
