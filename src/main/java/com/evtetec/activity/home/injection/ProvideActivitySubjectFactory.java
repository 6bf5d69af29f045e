/*
 * Dagger factory that produces a String Subject by handing the activity from activityProvider to
 * HomeSubjectModule.provideTabSubject.
 */
package com.evtetec.activity.home.injection;

import androidx.appcompat.app.AppCompatActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.subjects.Subject;
import javax.inject.Provider;

public final class ProvideActivitySubjectFactory implements Factory<Subject<String>> {
    private final HomeSubjectModule module;
    private final Provider<AppCompatActivity> activityProvider;

    public ProvideActivitySubjectFactory(HomeSubjectModule homeSubjectModule, Provider<AppCompatActivity> activityProvider) {
        this.module = homeSubjectModule;
        this.activityProvider = activityProvider;
    }

    public static ProvideActivitySubjectFactory create(HomeSubjectModule homeSubjectModule, Provider<AppCompatActivity> activityProvider) {
        return new ProvideActivitySubjectFactory(homeSubjectModule, activityProvider);
    }

    /**
     * The caller resolves the activity; checkNotNullFromProvides throws NullPointerException if
     * provideTabSubject returns null.
     */
    public static Subject<String> provideActivitySubject(HomeSubjectModule homeSubjectModule, AppCompatActivity appCompatActivity) {
        return Preconditions.checkNotNullFromProvides(homeSubjectModule.provideTabSubject(appCompatActivity));
    }

    @Override
    public Subject<String> get() {
        // The activity provider is queried on every get() and nothing is cached here, so each call
        // runs provideTabSubject again.
        return provideActivitySubject(this.module, this.activityProvider.get());
    }
}
