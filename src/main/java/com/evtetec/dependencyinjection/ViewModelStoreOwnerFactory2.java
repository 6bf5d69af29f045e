/*
 * Supplies a ViewModelStoreOwner by handing the AppCompatActivity from its provider to
 * ActivityDependencyModule.provideViewModelStoreOwner. get() goes through the static
 * provideViewModelStoreOwner, which callers can use directly. Nothing is cached, so each call
 * reaches the module again.
 */
package com.evtetec.dependencyinjection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ViewModelStoreOwnerFactory2 implements Factory<ViewModelStoreOwner> {
    private final ActivityDependencyModule module;

    private final Provider<AppCompatActivity> activityProvider;

    public ViewModelStoreOwnerFactory2(ActivityDependencyModule activityDependencyModule, Provider<AppCompatActivity> activityProvider) {
        this.module = activityDependencyModule;
        this.activityProvider = activityProvider;
    }

    public static ViewModelStoreOwnerFactory2 create(ActivityDependencyModule activityDependencyModule, Provider<AppCompatActivity> activityProvider) {
        return new ViewModelStoreOwnerFactory2(activityDependencyModule, activityProvider);
    }

    public static ViewModelStoreOwner provideViewModelStoreOwner(ActivityDependencyModule activityDependencyModule, AppCompatActivity appCompatActivity) {
        // checkNotNullFromProvides throws a NullPointerException if the module returns null.
        return Preconditions.checkNotNullFromProvides(activityDependencyModule.provideViewModelStoreOwner(appCompatActivity));
    }

    @Override
    public ViewModelStoreOwner get() {
        return provideViewModelStoreOwner(this.module, this.activityProvider.get());
    }
}
