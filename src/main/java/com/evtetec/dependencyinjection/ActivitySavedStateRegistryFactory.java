/*
 * Supplies a SavedStateRegistry obtained from ActivityDependencyModule.provideSavedStateRegistry
 * for the AppCompatActivity from its provider. get() resolves the activity on every call and
 * forwards it to the static provideActivitySavedStateRegistry, which rejects a null result.
 */
package com.evtetec.dependencyinjection;

import androidx.appcompat.app.AppCompatActivity;
import androidx.savedstate.SavedStateRegistry;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivitySavedStateRegistryFactory implements Factory<SavedStateRegistry> {
  private final ActivityDependencyModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActivitySavedStateRegistryFactory(
      ActivityDependencyModule module, Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  @Override
  public SavedStateRegistry get() {
    // No registry is kept between calls. Each get() goes back to the module with the activity the
    // provider returns at that time.
    return provideActivitySavedStateRegistry(module, activityProvider.get());
  }

  public static ActivitySavedStateRegistryFactory create(ActivityDependencyModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActivitySavedStateRegistryFactory(module, activityProvider);
  }

  public static SavedStateRegistry provideActivitySavedStateRegistry(
      ActivityDependencyModule instance, AppCompatActivity activity) {
    // A null registry from the module raises NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSavedStateRegistry(activity));
  }
}
