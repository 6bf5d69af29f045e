/*
 * Produces an Intent for an Activity through the module's provideIntent. IntentBundleFactory takes
 * an Intent provider of this same type to obtain the extras Bundle.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;
import android.content.Intent;

import javax.inject.Provider;

public final class ActivityIntentFactory implements dagger.internal.Factory<Intent> {
   private final IntentModule module;
   private final Provider<Activity> activityProvider;

   public ActivityIntentFactory(IntentModule module, Provider<Activity> activity) {
      this.module = module;
      this.activityProvider = activity;
   }

   @Override
   public Intent get() {
      return provide(this.module, this.activityProvider.get());
   }

   public static ActivityIntentFactory create(IntentModule module, Provider<Activity> activity) {
      return new ActivityIntentFactory(module, activity);
   }

   public static Intent provide(IntentModule instance, Activity activity) {
       // A null Intent from provideIntent is turned into a NullPointerException here instead of
       // being handed on.
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideIntent(activity));
   }
}
