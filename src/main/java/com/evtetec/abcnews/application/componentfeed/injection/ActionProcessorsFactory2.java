/*
 * Supplies the list of component action handlers for an activity by asking
 * ComponentFeedDependenciesModule2 for it, with the activity resolved through a provider each time
 * get() runs.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler;

import java.util.List;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActionProcessorsFactory2 implements Factory<List<ComponentActionHandler<?>>> {
  private final ComponentFeedDependenciesModule2 module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActionProcessorsFactory2(ComponentFeedDependenciesModule2 module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ActionProcessorsFactory2 create(ComponentFeedDependenciesModule2 module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActionProcessorsFactory2(module, activityProvider);
  }

  /**
   * If the module returns null, a NullPointerException is thrown. An empty list passes the check
   * unchanged.
   */
  public static List<ComponentActionHandler<?>> provideActionProcessors(
      ComponentFeedDependenciesModule2 instance, AppCompatActivity activity) {
    return Preconditions.checkNotNullFromProvides(instance.provideActionProcessors(activity));
  }

  @Override
  public List<ComponentActionHandler<?>> get() {
    // The activity is fetched anew on every call, so each call can build handlers for whatever
    // activity the provider currently yields.
    return provideActionProcessors(module, activityProvider.get());
  }
}
