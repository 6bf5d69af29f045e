/*
 * Extracts the extras Bundle from an Intent through IntentModule.provideExtras. The Intent
 * typically comes from a provider like the one ActivityIntentFactory builds.
 */
package com.evtetec.dependencyinjection;

import android.content.Intent;
import android.os.Bundle;

import javax.inject.Provider;

public final class IntentBundleFactory implements dagger.internal.Factory<Bundle> {
   private final IntentModule module;
   private final Provider<Intent> intentProvider;

   public IntentBundleFactory(IntentModule module, Provider<Intent> intent) {
      this.module = module;
      this.intentProvider = intent;
   }

   @Override
   public Bundle get() {
      return provide(this.module, this.intentProvider.get());
   }

   public static IntentBundleFactory create(IntentModule module, Provider<Intent> intent) {
      return new IntentBundleFactory(module, intent);
   }

   public static Bundle provide(IntentModule instance, Intent intent) {
       // If provideExtras returns null, this throws NullPointerException, so get() cannot yield a
       // null Bundle.
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideExtras(intent));
   }
}
