/*
 * Builds a ListRenderer by passing four values to
 * CommonComposeTopLevelListFactoryModule.createTopLevelListFactory: a PrismLayoutConfiguration, a
 * PrismListItemSpacingConfiguration, a Card2-to-Boolean filter and a TopLevelContainerDecorator.
 * get() takes each value from its Provider and forwards it to the static provideListRenderer,
 * which callers that already hold the values can use directly. No renderer is stored, so every
 * get() returns whatever the module builds from a fresh set of provider results.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration;
import com.evtetec.prism.card.Card2;
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer;
import com.evtetec.prism.cards.compose.ui.lists.TopLevelContainerDecorator;
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import kotlin.jvm.functions.Function1;

public final class CardsListAdapterFactory implements Factory<ListRenderer> {
  private final CommonComposeTopLevelListFactoryModule module;

  private final Provider<PrismLayoutConfiguration> layoutManager;

  /**
   * Supplies the PrismListItemSpacingConfiguration, which goes second to the module call.
   */
  private final Provider<PrismListItemSpacingConfiguration> compose;

  private final Provider<Function1<Card2, Boolean>> cardFilter;

  private final Provider<TopLevelContainerDecorator> listHelper;

  public CardsListAdapterFactory(CommonComposeTopLevelListFactoryModule module,
      Provider<PrismLayoutConfiguration> layoutManager,
      Provider<PrismListItemSpacingConfiguration> compose, Provider<Function1<Card2, Boolean>> cardFilter,
      Provider<TopLevelContainerDecorator> listHelper) {
    this.module = module;
    this.layoutManager = layoutManager;
    this.compose = compose;
    this.cardFilter = cardFilter;
    this.listHelper = listHelper;
  }

  public static CardsListAdapterFactory create(CommonComposeTopLevelListFactoryModule module,
      Provider<PrismLayoutConfiguration> layoutManager,
      Provider<PrismListItemSpacingConfiguration> compose, Provider<Function1<Card2, Boolean>> cardFilter,
      Provider<TopLevelContainerDecorator> listHelper) {
    return new CardsListAdapterFactory(module, layoutManager, compose, cardFilter, listHelper);
  }

  public static ListRenderer provideListRenderer(CommonComposeTopLevelListFactoryModule module,
      PrismLayoutConfiguration layoutManager, PrismListItemSpacingConfiguration compose,
      Function1<Card2, Boolean> cardFilter, TopLevelContainerDecorator listHelper) {
    // The arguments are forwarded in the module's parameter order. All four types are distinct, so
    // a misordered argument fails to compile instead of silently swapping values. A null renderer
    // is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createTopLevelListFactory(layoutManager, compose, cardFilter, listHelper));
  }

  @Override
  public ListRenderer get() {
    // Providers are read left to right, from layoutManager to listHelper, and all four are read
    // again on each call. A provider that builds new instances therefore gives every renderer its
    // own.
    return provideListRenderer(module, layoutManager.get(), compose.get(), cardFilter.get(), listHelper.get());
  }
}
