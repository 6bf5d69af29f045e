/*
 * Builds a DialogHelper on demand by calling the module's provideDialogHelper with an Activity, an
 * ActivityHelper and a StringHelper, each taken from its own provider. get() fetches all three
 * inputs and forwards them to the static provide. provide can also be called directly when the
 * inputs are already at hand. No result is stored in the factory, so every get() asks the module
 * again.
 */
package com.evtetec.dependencyinjection;

import android.app.Activity;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.app.StringHelper;

import javax.inject.Provider;

public final class ActivityHelperFactory implements dagger.internal.Factory<DialogHelper> {
   private final ActivityHelperModule module;
   private final Provider<Activity> activityProvider;
   private final Provider<ActivityHelper> activityHelperProvider;
   private final Provider<StringHelper> stringHelperProvider;

   public ActivityHelperFactory(ActivityHelperModule module, Provider<Activity> activity, Provider<ActivityHelper> activityHelper, Provider<StringHelper> stringHelper) {
      this.module = module;
      this.activityProvider = activity;
      this.activityHelperProvider = activityHelper;
      this.stringHelperProvider = stringHelper;
   }

   @Override
   public DialogHelper get() {
      // The three providers are read left to right, each once per call: activity, activity helper,
      // string helper.
      return provide(this.module, this.activityProvider.get(), this.activityHelperProvider.get(), this.stringHelperProvider.get());
   }

   public static ActivityHelperFactory create(ActivityHelperModule module, Provider<Activity> activity, Provider<ActivityHelper> activityHelper, Provider<StringHelper> stringHelper) {
      return new ActivityHelperFactory(module, activity, activityHelper, stringHelper);
   }

   /**
    * The argument order activity, activityHelper, stringHelper matches provideDialogHelper.
    */
   public static DialogHelper provide(ActivityHelperModule instance, Activity activity, ActivityHelper activityHelper, StringHelper stringHelper) {
       // checkNotNullFromProvides throws NullPointerException if provideDialogHelper returns null,
       // so callers never receive a null DialogHelper.
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDialogHelper(activity, activityHelper, stringHelper));
   }
}
