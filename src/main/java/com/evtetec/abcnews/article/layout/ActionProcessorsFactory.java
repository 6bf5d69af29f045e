/*
 * Supplies the list of component action handlers for an article layout. It resolves the activity
 * from its provider and passes it to the module's provideActionProcessors, then rejects a null
 * list.
 */
package com.evtetec.abcnews.article.layout;

import androidx.appcompat.app.AppCompatActivity;

import com.evtetec.componentfeed.actionProcessor.ComponentActionHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class ActionProcessorsFactory implements Factory<List<ComponentActionHandler<?>>> {
  private final ArticleLayoutComponentFeedDependenciesModule module;

  /**
   * Resolved again on every get(), so each list is built from whatever activity the provider
   * returns at that moment.
   */
  private final Provider<AppCompatActivity> activityProvider;

  public ActionProcessorsFactory(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<AppCompatActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  public static ActionProcessorsFactory create(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<AppCompatActivity> activityProvider) {
    return new ActionProcessorsFactory(module, activityProvider);
  }

  /**
   * Can be called directly with an activity already in hand, skipping the provider; the module is
   * still asked for a fresh list each time.
   */
  public static List<ComponentActionHandler<?>> provideActionProcessors(
      ArticleLayoutComponentFeedDependenciesModule module, AppCompatActivity activity) {
    // Only null is rejected, as a NullPointerException; an empty list passes through unchanged.
    return Preconditions.checkNotNullFromProvides(module.provideActionProcessors(activity));
  }

  @Override
  public List<ComponentActionHandler<?>> get() {
    return provideActionProcessors(module, activityProvider.get());
  }
}
