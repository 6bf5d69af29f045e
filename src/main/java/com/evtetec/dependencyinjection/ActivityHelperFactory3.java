/*
 * Supplies a PermissionHelper to Dagger by passing an activity, an ActivityHelper, a StringHelper
 * and a DialogHelper to CompositeHelperModule.provideCompositeHelper. The constructor, or create,
 * stores the module and the four providers. get() takes one value from each provider and hands
 * them to the static provide method. Callers that already hold the arguments can call provide
 * directly. No result is kept, so each get() calls the module again.
 */
package com.evtetec.dependencyinjection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.activity.PermissionHelper;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ActivityHelperFactory3 implements Factory<PermissionHelper> {
    private final CompositeHelperModule module;

    private final Provider<AppCompatActivity> activityProvider;

    private final Provider<ActivityHelper> activityHelperProvider;

    private final Provider<StringHelper> stringHelperProvider;

    private final Provider<DialogHelper> dialogHelperProvider;

    public ActivityHelperFactory3(CompositeHelperModule compositeHelperModule, Provider<AppCompatActivity> activityProvider, Provider<ActivityHelper> activityHelperProvider, Provider<StringHelper> stringHelperProvider, Provider<DialogHelper> dialogHelperProvider) {
        this.module = compositeHelperModule;
        this.activityProvider = activityProvider;
        this.activityHelperProvider = activityHelperProvider;
        this.stringHelperProvider = stringHelperProvider;
        this.dialogHelperProvider = dialogHelperProvider;
    }

    public static ActivityHelperFactory3 create(CompositeHelperModule compositeHelperModule, Provider<AppCompatActivity> activityProvider, Provider<ActivityHelper> activityHelperProvider, Provider<StringHelper> stringHelperProvider, Provider<DialogHelper> dialogHelperProvider) {
        return new ActivityHelperFactory3(compositeHelperModule, activityProvider, activityHelperProvider, stringHelperProvider, dialogHelperProvider);
    }

    /**
     * Arguments must stay in provideCompositeHelper's order: activity, ActivityHelper,
     * StringHelper, then DialogHelper.
     */
    public static PermissionHelper provide(CompositeHelperModule compositeHelperModule, AppCompatActivity appCompatActivity, ActivityHelper activityHelper, StringHelper stringHelper, DialogHelper dialogHelper) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
        // null result never reaches an injection site.
        return Preconditions.checkNotNullFromProvides(compositeHelperModule.provideCompositeHelper(appCompatActivity, activityHelper, stringHelper, dialogHelper));
    }

    @Override
    public PermissionHelper get() {
        // The providers are queried left to right, activity first, so each value lands in the
        // matching parameter of provide.
        return provide(this.module, this.activityProvider.get(), this.activityHelperProvider.get(), this.stringHelperProvider.get(), this.dialogHelperProvider.get());
    }
}
