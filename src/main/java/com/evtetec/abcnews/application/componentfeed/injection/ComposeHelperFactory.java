/*
 * Hands out the CardFactory returned by ComponentFeedDependenciesModule.provideComposeHelper, a
 * method that takes no arguments, after a non-null check.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.prism.cards.compose.helper.CardFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComposeHelperFactory implements Factory<CardFactory> {
  private final ComponentFeedDependenciesModule module;

  public ComposeHelperFactory(ComponentFeedDependenciesModule module) {
    this.module = module;
  }

  public static ComposeHelperFactory create(ComponentFeedDependenciesModule module) {
    return new ComposeHelperFactory(module);
  }

  public static CardFactory provideComposeHelper(ComponentFeedDependenciesModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComposeHelper());
  }

  @Override
  public CardFactory get() {
    // No providers are involved, so the result depends only on the module instance passed at
    // construction.
    return provideComposeHelper(module);
  }
}
