package com.evtetec.abcnews.manageinterests;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.application.injection.compose.ComposeComponents;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.componentfeed.ComponentFeedViewDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;
import com.evtetec.model.prism.PrismContentConfiguration;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer;
import com.google.common.base.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

/**
 * Builds the compose view dependencies for a ComponentFeedFragment from ten inputs via
 * provideComponentFeedDependencies. Nothing is cached, so each get() resolves every provider and
 * calls the module again.
 */
public final class ComponentFeedFactory implements Factory<ComponentFeedViewDependencies.ComposeViewDependencies> {
  private final ManageInterestsComponentFeedModule module;

  private final Provider<ComponentFeedFragment> componentFeedProvider;

  private final Provider<ServiceSubcomponent> injectionProvider;

  private final Provider<ComposeComponents> composeInjectionProvider;

  private final Provider<CuentoApplicationThemeConfiguration> composeThemeProvider;

  private final Provider<ComponentFeedThemeConfiguration> componentThemeProvider;

  /**
   * This is a CustomThemeConfiguration, the same type ManageInterestsFactory takes as
   * composeLayout.
   */
  private final Provider<CustomThemeConfiguration> themeProvider;

  /**
   * The same ActionLabeler type that PersonalizationFactory produces.
   */
  private final Provider<ActionLabeler> personalizationProvider;

  private final Provider<ListRenderer> cardsComposeProvider;

  /**
   * cardListProvider and cardModelListProvider both wrap their value in l, but with different type
   * arguments, so swapping them is a compile error.
   */
  private final Provider<Optional<DefaultLazyContainerScrollStateProvider>> cardListProvider;

  private final Provider<Optional<Function0<PrismContentConfiguration>>> cardModelListProvider;

  public ComponentFeedFactory(ManageInterestsComponentFeedModule module,
      Provider<ComponentFeedFragment> componentFeedProvider, Provider<ServiceSubcomponent> injectionProvider,
      Provider<ComposeComponents> composeInjectionProvider,
      Provider<CuentoApplicationThemeConfiguration> composeThemeProvider,
      Provider<ComponentFeedThemeConfiguration> componentThemeProvider,
      Provider<CustomThemeConfiguration> themeProvider, Provider<ActionLabeler> personalizationProvider,
      Provider<ListRenderer> cardsComposeProvider,
      Provider<Optional<DefaultLazyContainerScrollStateProvider>> cardListProvider,
      Provider<Optional<Function0<PrismContentConfiguration>>> cardModelListProvider) {
    this.module = module;
    this.componentFeedProvider = componentFeedProvider;
    this.injectionProvider = injectionProvider;
    this.composeInjectionProvider = composeInjectionProvider;
    this.composeThemeProvider = composeThemeProvider;
    this.componentThemeProvider = componentThemeProvider;
    this.themeProvider = themeProvider;
    this.personalizationProvider = personalizationProvider;
    this.cardsComposeProvider = cardsComposeProvider;
    this.cardListProvider = cardListProvider;
    this.cardModelListProvider = cardModelListProvider;
  }

  public static ComponentFeedFactory create(ManageInterestsComponentFeedModule module,
      Provider<ComponentFeedFragment> componentFeedProvider, Provider<ServiceSubcomponent> injectionProvider,
      Provider<ComposeComponents> composeInjectionProvider,
      Provider<CuentoApplicationThemeConfiguration> composeThemeProvider,
      Provider<ComponentFeedThemeConfiguration> componentThemeProvider,
      Provider<CustomThemeConfiguration> themeProvider, Provider<ActionLabeler> personalizationProvider,
      Provider<ListRenderer> cardsComposeProvider,
      Provider<Optional<DefaultLazyContainerScrollStateProvider>> cardListProvider,
      Provider<Optional<Function0<PrismContentConfiguration>>> cardModelListProvider) {
    return new ComponentFeedFactory(module, componentFeedProvider, injectionProvider, composeInjectionProvider, composeThemeProvider, componentThemeProvider, themeProvider, personalizationProvider, cardsComposeProvider, cardListProvider, cardModelListProvider);
  }

  /**
   * Every parameter type is distinct, so a misordered argument fails to compile. The fragment
   * comes first and the two l-wrapped values come last.
   */
  public static ComponentFeedViewDependencies.ComposeViewDependencies provideComponentFeed(ManageInterestsComponentFeedModule instance,
      ComponentFeedFragment componentFeed, ServiceSubcomponent injection,
      ComposeComponents composeInjection, CuentoApplicationThemeConfiguration composeTheme,
      ComponentFeedThemeConfiguration componentTheme, CustomThemeConfiguration theme,
      ActionLabeler personalization, ListRenderer cardsCompose,
      Optional<DefaultLazyContainerScrollStateProvider> cardList,
      Optional<Function0<PrismContentConfiguration>> cardModelList) {
    return Preconditions.checkNotNullFromProvides(instance.provideComponentFeedDependencies(componentFeed, injection, composeInjection, composeTheme, componentTheme, theme, personalization, cardsCompose, cardList, cardModelList));
  }

  @Override
  public ComponentFeedViewDependencies.ComposeViewDependencies get() {
    // Ten providers are read left to right. If any throws, the module method is never called and
    // no partial dependencies are returned.
    return provideComponentFeed(module, componentFeedProvider.get(), injectionProvider.get(), composeInjectionProvider.get(), composeThemeProvider.get(), componentThemeProvider.get(), themeProvider.get(), personalizationProvider.get(), cardsComposeProvider.get(), cardListProvider.get(), cardModelListProvider.get());
  }
}
