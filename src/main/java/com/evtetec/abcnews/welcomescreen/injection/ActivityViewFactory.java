/*
 * Supplies a WelcomeScreenView by passing a saved-state registry, an error callback and an
 * activity helper to WelcomeScreenViewFactory.createView. Each get() reads a fresh value from all
 * three providers and hands them to the static provideActivityView. That method rejects a null
 * view.
 */
package com.evtetec.abcnews.welcomescreen.injection;

import androidx.savedstate.SavedStateRegistry;

import com.evtetec.abcnews.welcomescreen.view.WelcomeScreenView;
import com.evtetec.helper.activity.ActivityHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds only the module and three providers, and nothing is resolved when the object is built. The
 * registry, callback and helper are first touched in get().
 */
public final class ActivityViewFactory implements Factory<WelcomeScreenView> {
  private final WelcomeScreenViewFactory module;

  private final Provider<SavedStateRegistry> savedStateRegistry;

  private final Provider<Function2<String, Throwable, Unit>> errorHandler;

  private final Provider<ActivityHelper> activityHelper;

  public ActivityViewFactory(
      WelcomeScreenViewFactory module,
      Provider<SavedStateRegistry> savedStateRegistry,
      Provider<Function2<String, Throwable, Unit>> errorHandler,
      Provider<ActivityHelper> activityHelper) {
    this.module = module;
    this.savedStateRegistry = savedStateRegistry;
    this.errorHandler = errorHandler;
    this.activityHelper = activityHelper;
  }

  public static ActivityViewFactory create(
      WelcomeScreenViewFactory module,
      Provider<SavedStateRegistry> savedStateRegistry,
      Provider<Function2<String, Throwable, Unit>> errorHandler,
      Provider<ActivityHelper> activityHelper) {
    return new ActivityViewFactory(module, savedStateRegistry, errorHandler, activityHelper);
  }

  /**
   * Can be called without an instance when the caller already holds the three values. It throws
   * NullPointerException if createView returns null, so no null view reaches the graph.
   */
  public static WelcomeScreenView provideActivityView(
      WelcomeScreenViewFactory module,
      SavedStateRegistry savedStateRegistry,
      Function2<String, Throwable, Unit> errorHandler,
      ActivityHelper activityHelper) {
    return Preconditions.checkNotNullFromProvides(
        module.createView(savedStateRegistry, errorHandler, activityHelper));
  }

  @Override
  public WelcomeScreenView get() {
    // Every call reads all three providers again and asks the module for a view. This class keeps
    // no view between calls.
    return provideActivityView(
        module, savedStateRegistry.get(), errorHandler.get(), activityHelper.get());
  }
}
