/*
 * Builds a TopLevelContainerDecorator from a PrismListItemSpacingConfiguration through
 * CommonComposeTopLevelListFactoryModule.createTopLevelContainerDecorator. The spacing type
 * matches both CuentoPrismFactory's result and one of CardsListAdapterFactory's inputs.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.cuento.compose.prism.PrismListItemSpacingConfiguration;
import com.evtetec.prism.cards.compose.ui.lists.TopLevelContainerDecorator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ListLayoutFactory implements Factory<TopLevelContainerDecorator> {
  private final CommonComposeTopLevelListFactoryModule module;

  private final Provider<PrismListItemSpacingConfiguration> composeProvider;

  public ListLayoutFactory(CommonComposeTopLevelListFactoryModule module,
      Provider<PrismListItemSpacingConfiguration> composeProvider) {
    this.module = module;
    this.composeProvider = composeProvider;
  }

  public static ListLayoutFactory create(CommonComposeTopLevelListFactoryModule module,
      Provider<PrismListItemSpacingConfiguration> composeProvider) {
    return new ListLayoutFactory(module, composeProvider);
  }

  public static TopLevelContainerDecorator provideListHelper(
      CommonComposeTopLevelListFactoryModule module, PrismListItemSpacingConfiguration compose) {
    // The module receives the spacing value unchanged, and a null decorator raises a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.createTopLevelContainerDecorator(compose));
  }

  @Override
  public TopLevelContainerDecorator get() {
    // The spacing provider is read on every call, so each decorator is built from whatever spacing
    // that provider returns at that moment.
    return provideListHelper(module, composeProvider.get());
  }
}
