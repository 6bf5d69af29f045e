/*
 * Builds the ComposeViewDependencies for the component feed by passing fragment, service,
 * labeling, theming, list rendering, card dispatch, scroll state, colour palette and event chain
 * inputs to ComponentFeedDependenciesModule2.provideComposeView. The twelve providers and the
 * module are stored at construction, and the providers are only queried in get(), which forwards
 * their values through the static providePresenter. The result is one of the inputs of
 * ComponentFeedFactory. Its ListRenderer, ComponentFeedThemeConfiguration and ActionLabeler inputs
 * match what ComposeListFactory, CuentoThemeFactory and the personalization factories in this
 * package produce.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.ComposeViewDependencies;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.ColorPalette;
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;
import com.evtetec.courier.EventChainNode;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentFeedPresenterFactory implements Factory<ComposeViewDependencies> {
  /**
   * This factory depends on ComponentFeedDependenciesModule2, while ComponentFeedFactory and
   * ComposeListFactory use ComponentFeedDependenciesModule. They are separate types and cannot be
   * swapped here.
   */
  private final ComponentFeedDependenciesModule2 module;

  private final Provider<ComponentFeedFragment> componentFeedFragmentProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<ActionLabeler> actionLabelerProvider;

  /**
   * Three theme inputs are kept apart and passed on without being combined here: the
   * application-wide CuentoApplicationThemeConfiguration, the feed-level
   * ComponentFeedThemeConfiguration and a CustomThemeConfiguration.
   */
  private final Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider;

  private final Provider<ListRenderer> listRendererProvider;

  private final Provider<ComponentToComposeRender> componentToComposeRenderProvider;

  private final Provider<CardActionDispatcher> cardActionDispatcherProvider;

  private final Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider;

  private final Provider<CustomThemeConfiguration> customThemeProvider;

  /**
   * This field is a javax Provider of DefaultLazyContainerScrollStateProvider. Calling get() on it
   * yields that scroll-state provider object, and that object is what the module receives.
   */
  private final Provider<DefaultLazyContainerScrollStateProvider> lazyScrollStateProvider;

  private final Provider<ColorPalette> colorPaletteProvider;

  private final Provider<EventChainNode> eventChainNodeProvider;

  /**
   * Stores each provider without calling it or checking it for null.
   */
  public ComponentFeedPresenterFactory(ComponentFeedDependenciesModule2 module,
      Provider<ComponentFeedFragment> componentFeedFragmentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ActionLabeler> actionLabelerProvider,
      Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider,
      Provider<ListRenderer> listRendererProvider,
      Provider<ComponentToComposeRender> componentToComposeRenderProvider,
      Provider<CardActionDispatcher> cardActionDispatcherProvider,
      Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<DefaultLazyContainerScrollStateProvider> lazyScrollStateProvider,
      Provider<ColorPalette> colorPaletteProvider,
      Provider<EventChainNode> eventChainNodeProvider) {
    this.module = module;
    this.componentFeedFragmentProvider = componentFeedFragmentProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.actionLabelerProvider = actionLabelerProvider;
    this.applicationThemeProvider = applicationThemeProvider;
    this.listRendererProvider = listRendererProvider;
    this.componentToComposeRenderProvider = componentToComposeRenderProvider;
    this.cardActionDispatcherProvider = cardActionDispatcherProvider;
    this.themeConfigurationProvider = themeConfigurationProvider;
    this.customThemeProvider = customThemeProvider;
    this.lazyScrollStateProvider = lazyScrollStateProvider;
    this.colorPaletteProvider = colorPaletteProvider;
    this.eventChainNodeProvider = eventChainNodeProvider;
  }

  /**
   * Same as the constructor, for callers that do not use new.
   */
  public static ComponentFeedPresenterFactory create(ComponentFeedDependenciesModule2 module,
      Provider<ComponentFeedFragment> componentFeedFragmentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ActionLabeler> actionLabelerProvider,
      Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider,
      Provider<ListRenderer> listRendererProvider,
      Provider<ComponentToComposeRender> componentToComposeRenderProvider,
      Provider<CardActionDispatcher> cardActionDispatcherProvider,
      Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<DefaultLazyContainerScrollStateProvider> lazyScrollStateProvider,
      Provider<ColorPalette> colorPaletteProvider,
      Provider<EventChainNode> eventChainNodeProvider) {
    return new ComponentFeedPresenterFactory(module, componentFeedFragmentProvider, serviceSubcomponentProvider, actionLabelerProvider, applicationThemeProvider, listRendererProvider, componentToComposeRenderProvider, cardActionDispatcherProvider, themeConfigurationProvider, customThemeProvider, lazyScrollStateProvider, colorPaletteProvider, eventChainNodeProvider);
  }

  /**
   * Each parameter maps to the module method argument in the same position. This method is named
   * providePresenter while the module's method is provideComposeView, so search for both names
   * when tracing this binding.
   */
  public static ComposeViewDependencies providePresenter(
      ComponentFeedDependenciesModule2 instance, ComponentFeedFragment fragment,
      ServiceSubcomponent serviceSubcomponent, ActionLabeler actionLabeler,
      CuentoApplicationThemeConfiguration applicationTheme, ListRenderer listRenderer,
      ComponentToComposeRender componentToComposeRender,
      CardActionDispatcher cardActionDispatcher,
      ComponentFeedThemeConfiguration themeConfiguration,
      CustomThemeConfiguration customTheme,
      DefaultLazyContainerScrollStateProvider lazyScrollState,
      ColorPalette colorPalette, EventChainNode eventChainNode) {
    // A null return from provideComposeView throws a NullPointerException here rather than
    // reaching the places that inject it.
    return Preconditions.checkNotNullFromProvides(instance.provideComposeView(fragment, serviceSubcomponent, actionLabeler, applicationTheme, listRenderer, componentToComposeRender, cardActionDispatcher, themeConfiguration, customTheme, lazyScrollState, colorPalette, eventChainNode));
  }

  @Override
  public ComposeViewDependencies get() {
    // Arguments are evaluated left to right, so the fragment is resolved first and the event chain
    // node last. Every get() resolves all twelve again, and this class caches nothing.
    return providePresenter(module, componentFeedFragmentProvider.get(), serviceSubcomponentProvider.get(), actionLabelerProvider.get(), applicationThemeProvider.get(), listRendererProvider.get(), componentToComposeRenderProvider.get(), cardActionDispatcherProvider.get(), themeConfigurationProvider.get(), customThemeProvider.get(), lazyScrollStateProvider.get(), colorPaletteProvider.get(), eventChainNodeProvider.get());
  }
}
