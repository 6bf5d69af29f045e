/*
 * Obtains a CardFactory from ComponentFeedDependenciesModule2.provideCardHelper. That method takes
 * no inputs, so each get() depends only on the stored module.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.prism.cards.compose.helper.CardFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HelperFactory implements Factory<CardFactory> {
  private final ComponentFeedDependenciesModule2 module;

  public HelperFactory(ComponentFeedDependenciesModule2 module) {
    this.module = module;
  }

  public static HelperFactory create(ComponentFeedDependenciesModule2 module) {
    return new HelperFactory(module);
  }

  public static CardFactory provideHelper(ComponentFeedDependenciesModule2 instance) {
    // The module method is called again on every get(), and a null result raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideCardHelper());
  }

  @Override
  public CardFactory get() {
    return provideHelper(module);
  }
}
