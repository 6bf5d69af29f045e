/*
 * Supplies the list of component action handlers for an activity. It calls
 * provideBrazeActionHandlers on ComponentFeedDependenciesModule with the activity taken from its
 * provider, and it rejects a null result.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ActionProcessorsFactory implements Factory<List<ComponentActionHandler<?>>> {
  private final ComponentFeedDependenciesModule module;

  private final Provider<AppCompatActivity> activityProvider;

  public ActionProcessorsFactory(ComponentFeedDependenciesModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ActionProcessorsFactory create(ComponentFeedDependenciesModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActionProcessorsFactory(module, activityProvider);
  }

  public static List<ComponentActionHandler<?>> provideActionProcessors(
      ComponentFeedDependenciesModule instance, AppCompatActivity activity) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null. An empty
    // list passes through unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideBrazeActionHandlers(activity));
  }

  @Override
  public List<ComponentActionHandler<?>> get() {
    // The activity is resolved on every call and nothing is cached, so each get builds the list
    // anew.
    return provideActionProcessors(module, activityProvider.get());
  }
}
