package com.evtetec.dependencyinjection;

import android.app.Activity;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.app.StringHelper;

import javax.inject.Provider;

/**
 * Supplies a DialogHelper built from an Activity, an ActivityHelper and a StringHelper.
 * ComponentActivityHelperFactory produces that ActivityHelper type from a ComponentActivity rather
 * than an Activity.
 */
public final class ActivityHelperFactory implements dagger.internal.Factory<DialogHelper> {
   private final ActivityHelperModule module;
   private final Provider<Activity> activityProvider;
   private final Provider<ActivityHelper> helperProvider;
   private final Provider<StringHelper> wrapperProvider;

   public ActivityHelperFactory(ActivityHelperModule module, Provider<Activity> activity, Provider<ActivityHelper> helper, Provider<StringHelper> wrapper) {
      this.module = module;
      this.activityProvider = activity;
      this.helperProvider = helper;
      this.wrapperProvider = wrapper;
   }

   @Override
   public DialogHelper get() {
      return provide(this.module, this.activityProvider.get(), this.helperProvider.get(), this.wrapperProvider.get());
   }

   public static ActivityHelperFactory create(ActivityHelperModule module, Provider<Activity> activity, Provider<ActivityHelper> helper, Provider<StringHelper> wrapper) {
      return new ActivityHelperFactory(module, activity, helper, wrapper);
   }

   /**
    * The argument order activity, helper, wrapper matches provideDialogHelper.
    */
   public static DialogHelper provide(ActivityHelperModule instance, Activity activity, ActivityHelper helper, StringHelper wrapper) {
       return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDialogHelper(activity, helper, wrapper));
   }
}
