package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.componentfeed.ComponentFeedDependencies.ComposeViewDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;
import com.evtetec.model.prism.PrismContentConfiguration;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender;
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds ComposeViewDependencies from the fragment, services, action labeler, themes, renderers,
 * card action dispatcher and prism content configuration. ComponentFeedStateFactory yields the
 * same type through a different module. It uses a scroll-state provider and a color palette in
 * place of the content configuration, so the two do not take the same inputs.
 */
public final class ComponentFeedPresenterFactory2 implements Factory<ComposeViewDependencies> {
  private final ComponentFeedDependencyProvider module;

  private final Provider<ComponentFeedFragment> fragmentProvider;

  private final Provider<ServiceSubcomponent> serviceProvider;

  private final Provider<ActionLabeler> actionLabelerProvider;

  private final Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider;

  private final Provider<ListRenderer> listRendererProvider;

  private final Provider<ComponentToComposeRender> componentToComposeRenderProvider;

  private final Provider<CardActionDispatcher> cardActionDispatcherProvider;

  private final Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider;

  private final Provider<CustomThemeConfiguration> customThemeProvider;

  private final Provider<PrismContentConfiguration> prismContentConfigurationProvider;

  public ComponentFeedPresenterFactory2(ComponentFeedDependencyProvider module,
      Provider<ComponentFeedFragment> fragmentProvider, Provider<ServiceSubcomponent> serviceProvider,
      Provider<ActionLabeler> actionLabelerProvider,
      Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider,
      Provider<ListRenderer> listRendererProvider,
      Provider<ComponentToComposeRender> componentToComposeRenderProvider,
      Provider<CardActionDispatcher> cardActionDispatcherProvider,
      Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<PrismContentConfiguration> prismContentConfigurationProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.serviceProvider = serviceProvider;
    this.actionLabelerProvider = actionLabelerProvider;
    this.applicationThemeProvider = applicationThemeProvider;
    this.listRendererProvider = listRendererProvider;
    this.componentToComposeRenderProvider = componentToComposeRenderProvider;
    this.cardActionDispatcherProvider = cardActionDispatcherProvider;
    this.themeConfigurationProvider = themeConfigurationProvider;
    this.customThemeProvider = customThemeProvider;
    this.prismContentConfigurationProvider = prismContentConfigurationProvider;
  }

  /**
   * Static counterpart to the constructor. The eleven arguments are positional, so a new input
   * must be added at the same place in the constructor, create, provideComponentFeedPresenter and
   * get().
   */
  public static ComponentFeedPresenterFactory2 create(ComponentFeedDependencyProvider module,
      Provider<ComponentFeedFragment> fragmentProvider, Provider<ServiceSubcomponent> serviceProvider,
      Provider<ActionLabeler> actionLabelerProvider,
      Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider,
      Provider<ListRenderer> listRendererProvider,
      Provider<ComponentToComposeRender> componentToComposeRenderProvider,
      Provider<CardActionDispatcher> cardActionDispatcherProvider,
      Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<PrismContentConfiguration> prismContentConfigurationProvider) {
    return new ComponentFeedPresenterFactory2(module, fragmentProvider, serviceProvider, actionLabelerProvider, applicationThemeProvider, listRendererProvider, componentToComposeRenderProvider, cardActionDispatcherProvider, themeConfigurationProvider, customThemeProvider, prismContentConfigurationProvider);
  }

  /**
   * The parameters named ...Provider here are already-resolved instances, not
   * javax.inject.Provider objects, so this method calls no get(). They go to
   * module.createComposeViewDependencies one for one, in this order.
   */
  public static ComposeViewDependencies provideComponentFeedPresenter(
      ComponentFeedDependencyProvider module, ComponentFeedFragment fragment,
      ServiceSubcomponent serviceSubcomponent, ActionLabeler actionLabeler,
      CuentoApplicationThemeConfiguration applicationTheme,
      ListRenderer listFactory,
      ComponentToComposeRender componentToComposeRender,
      CardActionDispatcher componentActionSink,
      ComponentFeedThemeConfiguration themeConfiguration,
      CustomThemeConfiguration customTheme,
      PrismContentConfiguration overridePrismContentConfiguration) {
    return Preconditions.checkNotNullFromProvides(module.createComposeViewDependencies(fragment, serviceSubcomponent, actionLabeler, applicationTheme, listFactory, componentToComposeRender, componentActionSink, themeConfiguration, customTheme, overridePrismContentConfiguration));
  }

  @Override
  public ComposeViewDependencies get() {
    // Ten providers are resolved left to right on every call, matching the parameter list. A
    // provider that throws leaves the ones after it unrequested. Because the fragment is among
    // them, this binding works only where a ComponentFeedFragment is bound.
    return provideComponentFeedPresenter(module, fragmentProvider.get(), serviceProvider.get(), actionLabelerProvider.get(), applicationThemeProvider.get(), listRendererProvider.get(), componentToComposeRenderProvider.get(), cardActionDispatcherProvider.get(), themeConfigurationProvider.get(), customThemeProvider.get(), prismContentConfigurationProvider.get());
  }
}
