/*
 * Supplies the List of ComponentActionHandler the manage-interests feed uses. The list is built by
 * a ManageInterestsComponentFeedModule method from the current AppCompatActivity. get() resolves
 * the activity and calls the static provideActionProcessors, which rejects a null list.
 */
package com.evtetec.abcnews.manageinterests;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ActionProcessorsFactory implements Factory<List<ComponentActionHandler<?>>> {
  private final ManageInterestsComponentFeedModule module;

  /**
   * The activity is read on each get(), so the handlers are built against whatever activity the
   * provider yields at that moment.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public ActionProcessorsFactory(ManageInterestsComponentFeedModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ActionProcessorsFactory create(ManageInterestsComponentFeedModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActionProcessorsFactory(module, activityProvider);
  }

  public static List<ComponentActionHandler<?>> provideActionProcessors(
      ManageInterestsComponentFeedModule instance, AppCompatActivity activity) {
    // A null list throws NullPointerException here; an empty list is allowed through.
    return Preconditions.checkNotNullFromProvides(instance.provideBrazeHandlers(activity));
  }

  @Override
  public List<ComponentActionHandler<?>> get() {
    // No list is cached here, so each call builds a fresh list through the module.
    return provideActionProcessors(module, activityProvider.get());
  }
}
