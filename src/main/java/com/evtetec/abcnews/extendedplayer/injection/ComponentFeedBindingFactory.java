/*
 * Builds the Compose view dependencies for a component feed fragment from ten collaborators: the
 * fragment, the service subcomponent, the action labeler, three theme configurations, the list
 * renderer, the compose render helper, the card action dispatcher and a lazy-container scroll
 * state provider. Each collaborator arrives as a Provider held in a field. get() resolves all ten
 * and passes them to the static provideFeedBinding, which forwards them to the module's
 * provideComponentFeedViewDependencies and null-checks the result. Nothing is cached, so every
 * get() reads every provider again and asks the module for a new result.
 */
package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.componentfeed.ComponentFeedViewDependencies.ComposeViewDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentFeedBindingFactory implements
    Factory<ComposeViewDependencies> {
  private final ExtendedPlayerFeedModule module;

  /**
   * Supplies the fragment the dependencies are built for; it is read on every get(), not at
   * construction.
   */
  private final Provider<ComponentFeedFragment> feedProvider;

  private final Provider<ServiceSubcomponent> applicationProvider;

  private final Provider<ActionLabeler> personalizationProvider;

  private final Provider<CuentoApplicationThemeConfiguration> themeProvider;

  private final Provider<ListRenderer> listProvider;

  private final Provider<ComponentToComposeRender> helperProvider;

  private final Provider<CardActionDispatcher> cardsProvider;

  private final Provider<ComponentFeedThemeConfiguration> feedThemeProvider;

  private final Provider<CustomThemeConfiguration> customThemeProvider;

  /**
   * Supplies the DefaultLazyContainerScrollStateProvider, which reaches the module as its last
   * argument, named listAdapter.
   */
  private final Provider<DefaultLazyContainerScrollStateProvider> listAdapterProvider;

  public ComponentFeedBindingFactory(ExtendedPlayerFeedModule module,
      Provider<ComponentFeedFragment> feedProvider,
      Provider<ServiceSubcomponent> applicationProvider,
      Provider<ActionLabeler> personalizationProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<ListRenderer> listProvider,
      Provider<ComponentToComposeRender> helperProvider,
      Provider<CardActionDispatcher> cardsProvider,
      Provider<ComponentFeedThemeConfiguration> feedThemeProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<DefaultLazyContainerScrollStateProvider> listAdapterProvider) {
    // The constructor only stores the module and the providers. No provider is queried until
    // get(), so constructing the factory builds none of the dependencies.
    this.module = module;
    this.feedProvider = feedProvider;
    this.applicationProvider = applicationProvider;
    this.personalizationProvider = personalizationProvider;
    this.themeProvider = themeProvider;
    this.listProvider = listProvider;
    this.helperProvider = helperProvider;
    this.cardsProvider = cardsProvider;
    this.feedThemeProvider = feedThemeProvider;
    this.customThemeProvider = customThemeProvider;
    this.listAdapterProvider = listAdapterProvider;
  }

  /**
   * Equivalent to calling the constructor; it adds no validation or caching.
   */
  public static ComponentFeedBindingFactory create(ExtendedPlayerFeedModule module,
      Provider<ComponentFeedFragment> feedProvider,
      Provider<ServiceSubcomponent> applicationProvider,
      Provider<ActionLabeler> personalizationProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<ListRenderer> listProvider,
      Provider<ComponentToComposeRender> helperProvider,
      Provider<CardActionDispatcher> cardsProvider,
      Provider<ComponentFeedThemeConfiguration> feedThemeProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<DefaultLazyContainerScrollStateProvider> listAdapterProvider) {
    return new ComponentFeedBindingFactory(module, feedProvider, applicationProvider, personalizationProvider, themeProvider, listProvider, helperProvider, cardsProvider, feedThemeProvider, customThemeProvider, listAdapterProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds resolved values. Each
   * parameter is forwarded in the same position to the module method, and all ten have distinct
   * types, so the compiler catches a swapped pair.
   */
  public static ComposeViewDependencies provideFeedBinding(
      ExtendedPlayerFeedModule module, ComponentFeedFragment feed,
      ServiceSubcomponent application, ActionLabeler personalization,
      CuentoApplicationThemeConfiguration theme, ListRenderer list,
      ComponentToComposeRender helper, CardActionDispatcher cards,
      ComponentFeedThemeConfiguration feedTheme,
      CustomThemeConfiguration customTheme,
      DefaultLazyContainerScrollStateProvider listAdapter) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException here, so
    // callers never receive a null binding.
    return Preconditions.checkNotNullFromProvides(
        module.provideComponentFeedViewDependencies(feed, application, personalization, theme, list, helper, cards, feedTheme, customTheme, listAdapter));
  }

  @Override
  public ComposeViewDependencies get() {
    // Java evaluates the arguments left to right, so the fragment provider is read first and the
    // scroll state provider last. A provider that throws stops the build before the module is
    // called.
    return provideFeedBinding(module, feedProvider.get(), applicationProvider.get(), personalizationProvider.get(), themeProvider.get(), listProvider.get(), helperProvider.get(), cardsProvider.get(), feedThemeProvider.get(), customThemeProvider.get(), listAdapterProvider.get());
  }
}
