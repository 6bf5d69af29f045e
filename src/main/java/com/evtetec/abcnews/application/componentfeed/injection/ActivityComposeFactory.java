/*
 * Produces the ComposeComponents for an activity. It hands the activity and a
 * ComposeComponents.Factory to ComponentComposeModule.provideComposeSubcomponent and fails on a
 * null result.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.abcnews.application.injection.compose.ComposeComponents;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ActivityComposeFactory implements Factory<ComposeComponents> {
  private final ComponentComposeModule module;

  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<ComposeComponents.Factory> factoryProvider;

  public ActivityComposeFactory(ComponentComposeModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ComposeComponents.Factory> factoryProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
    this.factoryProvider = factoryProvider;
  }

  public static ActivityComposeFactory create(ComponentComposeModule module,
      Provider<AppCompatActivity> activityProvider,
      Provider<ComposeComponents.Factory> factoryProvider) {
    return new ActivityComposeFactory(module, activityProvider, factoryProvider);
  }

  public static ComposeComponents provideCompose(ComponentComposeModule instance,
      AppCompatActivity activity, ComposeComponents.Factory factory) {
    // The module receives the factory as a value, so the module decides how ComposeComponents is
    // built. A null return raises NullPointerException here rather than later in a consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideComposeSubcomponent(activity, factory));
  }

  @Override
  public ComposeComponents get() {
    // Both providers are queried on each call, and this class keeps no instance between calls.
    return provideCompose(module, activityProvider.get(), factoryProvider.get());
  }
}
