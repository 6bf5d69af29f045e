package com.evtetec.dependencyinjection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.helper.activity.ActivityHelper;
import com.evtetec.helper.activity.DialogHelper;
import com.evtetec.helper.activity.PermissionHelper;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds a PermissionHelper through CompositeHelperModule.provideCompositeHelper from four
 * dependencies. Nothing is cached here, so each get() returns whatever the module builds from the
 * current provider values.
 */
public final class ActivityHelperFactory3 implements Factory<PermissionHelper> {
    private final CompositeHelperModule module;

    private final Provider<AppCompatActivity> activityProvider;

    private final Provider<ActivityHelper> helperProvider;

    private final Provider<StringHelper> appProvider;

    private final Provider<DialogHelper> navigatorProvider;

    public ActivityHelperFactory3(CompositeHelperModule compositeHelperModule, Provider<AppCompatActivity> activityProvider, Provider<ActivityHelper> helperProvider, Provider<StringHelper> appProvider, Provider<DialogHelper> navigatorProvider) {
        this.module = compositeHelperModule;
        this.activityProvider = activityProvider;
        this.helperProvider = helperProvider;
        this.appProvider = appProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static ActivityHelperFactory3 create(CompositeHelperModule compositeHelperModule, Provider<AppCompatActivity> activityProvider, Provider<ActivityHelper> helperProvider, Provider<StringHelper> appProvider, Provider<DialogHelper> navigatorProvider) {
        return new ActivityHelperFactory3(compositeHelperModule, activityProvider, helperProvider, appProvider, navigatorProvider);
    }

    /**
     * Arguments must stay in provideCompositeHelper's order: activity, ActivityHelper,
     * StringHelper, then DialogHelper. The field names do not follow that pattern.
     */
    public static PermissionHelper provide(CompositeHelperModule compositeHelperModule, AppCompatActivity appCompatActivity, ActivityHelper activityHelper, StringHelper stringHelper, DialogHelper dialogHelper) {
        return Preconditions.checkNotNullFromProvides(compositeHelperModule.provideCompositeHelper(appCompatActivity, activityHelper, stringHelper, dialogHelper));
    }

    @Override
    public PermissionHelper get() {
        // All four providers are resolved again on every call, in argument order, before the
        // module method runs.
        return provide(this.module, this.activityProvider.get(), this.helperProvider.get(), this.appProvider.get(), this.navigatorProvider.get());
    }
}
