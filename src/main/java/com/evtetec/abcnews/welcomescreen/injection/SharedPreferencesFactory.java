/*
 * Makes the SharedPreferences held by WelcomeScreenDependencies injectable, for example into the
 * session factory in this package. Each request calls getSharedPreferences through the static
 * provideSharedPreferences, which fails with NullPointerException on a null value.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final WelcomeScreenDependencies module;

  public SharedPreferencesFactory(WelcomeScreenDependencies module) {
    this.module = module;
  }

  public static SharedPreferencesFactory create(WelcomeScreenDependencies module) {
    return new SharedPreferencesFactory(module);
  }

  public static SharedPreferences provideSharedPreferences(WelcomeScreenDependencies module) {
    return Preconditions.checkNotNullFromProvides(module.getSharedPreferences());
  }

  @Override
  public SharedPreferences get() {
    return provideSharedPreferences(module);
  }
}
