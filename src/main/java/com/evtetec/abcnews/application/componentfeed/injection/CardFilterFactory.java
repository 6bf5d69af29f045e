/*
 * Supplies a Card2-to-Boolean predicate by asking CommonComposeTopLevelListFactoryModule for
 * createOverrideContentPaddingPredicate(). Both get() and the static provideCardFilter take that
 * single path, and nothing is cached between calls.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.prism.card.Card2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function1;

public final class CardFilterFactory implements Factory<Function1<Card2, Boolean>> {
  private final CommonComposeTopLevelListFactoryModule module;

  public CardFilterFactory(CommonComposeTopLevelListFactoryModule module) {
    this.module = module;
  }

  public static CardFilterFactory create(CommonComposeTopLevelListFactoryModule module) {
    return new CardFilterFactory(module);
  }

  public static Function1<Card2, Boolean> provideCardFilter(
      CommonComposeTopLevelListFactoryModule module) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so get()
    // never hands a null predicate to its callers.
    return Preconditions.checkNotNullFromProvides(module.createOverrideContentPaddingPredicate());
  }

  @Override
  public Function1<Card2, Boolean> get() {
    return provideCardFilter(module);
  }
}
