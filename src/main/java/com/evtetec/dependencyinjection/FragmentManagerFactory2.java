/*
 * Supplies a FragmentManager by passing the FragmentActivity from its provider to
 * ActivityDependencyModule.provideSupportFragmentManager. get() delegates to the static
 * provideFragmentManager, which also serves callers that already hold the module and the activity.
 * The result is not cached here.
 */
package com.evtetec.dependencyinjection;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FragmentManagerFactory2 implements Factory<FragmentManager> {
    private final ActivityDependencyModule module;

    private final Provider<FragmentActivity> activityProvider;

    public FragmentManagerFactory2(ActivityDependencyModule activityDependencyModule, Provider<FragmentActivity> activityProvider) {
        this.module = activityDependencyModule;
        this.activityProvider = activityProvider;
    }

    public static FragmentManagerFactory2 create(ActivityDependencyModule activityDependencyModule, Provider<FragmentActivity> activityProvider) {
        return new FragmentManagerFactory2(activityDependencyModule, activityProvider);
    }

    public static FragmentManager provideFragmentManager(ActivityDependencyModule activityDependencyModule, FragmentActivity fragmentActivity) {
        // A null manager from the module raises a NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(activityDependencyModule.provideSupportFragmentManager(fragmentActivity));
    }

    @Override
    public FragmentManager get() {
        return provideFragmentManager(this.module, this.activityProvider.get());
    }
}
