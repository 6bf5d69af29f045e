/*
 * Turns a ComponentActivity into an ActivityHelper via provideActivityHelper.
 * ActivityHelperFactory takes an ActivityHelper provider as one of its inputs.
 */
package com.evtetec.dependencyinjection;

import androidx.activity.ComponentActivity;

import com.evtetec.helper.activity.ActivityHelper;

import javax.inject.Provider;

public final class ComponentActivityHelperFactory implements dagger.internal.Factory<ActivityHelper> {
   private final ActivityHelperModule module;
   private final Provider<ComponentActivity> activityProvider;

   public ComponentActivityHelperFactory(ActivityHelperModule module, Provider<ComponentActivity> activity) {
      this.module = module;
      this.activityProvider = activity;
   }

   @Override
   public ActivityHelper get() {
      return provide(this.module, this.activityProvider.get());
   }

   public static ComponentActivityHelperFactory create(ActivityHelperModule module, Provider<ComponentActivity> activity) {
      return new ComponentActivityHelperFactory(module, activity);
   }

   public static ActivityHelper provide(ActivityHelperModule instance, ComponentActivity activity) {
       // The activity is passed unchanged to the module. A null helper from provideActivityHelper
       // is rejected here with NullPointerException.
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActivityHelper(activity));
   }
}
