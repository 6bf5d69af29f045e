/*
 * Builds the Compose view dependencies for the article's component feed. It resolves eleven
 * inputs, from the feed fragment and three theme configurations to list rendering, compose
 * rendering, action dispatching, scroll state, the service subcomponent and a sticky component
 * catalog. These go to the module's createComponentFeedComposeView. The fields, the constructor,
 * create(), provideComponentFeed() and the module call all keep one order, and get() resolves
 * every provider on each call before delegating. A null from the module becomes a
 * NullPointerException.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.componentfeed.ComponentFeedViewDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.ComponentCatalog;
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComponentFeedFactory2 implements Factory<ComponentFeedViewDependencies.ComposeViewDependencies> {
  /**
   * The module owns the construction. This class keeps no state beyond the providers and never
   * caches a result, so each get() yields whatever the module returns for that call.
   */
  private final ArticleLayoutComponentFeedDependenciesModule module;

  private final Provider<ComponentFeedFragment> componentFeedProvider;

  private final Provider<ActionLabeler> personalizationProvider;

  /**
   * One of three theme inputs, alongside themeConfigurationProvider and customThemeProvider. Each
   * has its own declared type and goes to its own parameter of the module method.
   */
  private final Provider<CuentoApplicationThemeConfiguration> themeProvider;

  private final Provider<ListRenderer> listFactoryProvider;

  private final Provider<ComponentToComposeRender> componentToComposeRenderProvider;

  /**
   * Typed CardActionDispatcher, the type ComposeHelperFactory supplies.
   */
  private final Provider<CardActionDispatcher> componentActionSinkProvider;

  /**
   * The same scroll state type is requested by the video card factories in this package.
   */
  private final Provider<DefaultLazyContainerScrollStateProvider> listScrollStateProviderProvider;

  private final Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider;

  private final Provider<CustomThemeConfiguration> customThemeProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  /**
   * Last in every parameter list. A new input has to be added at the same position in the
   * constructor, create(), provideComponentFeed(), get() and the module call.
   */
  private final Provider<ComponentCatalog> stickyComponentCatalogProvider;

  /**
   * Stores the providers without calling any of them; nothing is resolved until get().
   */
  public ComponentFeedFactory2(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<ComponentFeedFragment> componentFeedProvider,
      Provider<ActionLabeler> personalizationProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<ListRenderer> listFactoryProvider,
      Provider<ComponentToComposeRender> componentToComposeRenderProvider,
      Provider<CardActionDispatcher> componentActionSinkProvider,
      Provider<DefaultLazyContainerScrollStateProvider> listScrollStateProviderProvider,
      Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ComponentCatalog> stickyComponentCatalogProvider) {
    this.module = module;
    this.componentFeedProvider = componentFeedProvider;
    this.personalizationProvider = personalizationProvider;
    this.themeProvider = themeProvider;
    this.listFactoryProvider = listFactoryProvider;
    this.componentToComposeRenderProvider = componentToComposeRenderProvider;
    this.componentActionSinkProvider = componentActionSinkProvider;
    this.listScrollStateProviderProvider = listScrollStateProviderProvider;
    this.themeConfigurationProvider = themeConfigurationProvider;
    this.customThemeProvider = customThemeProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.stickyComponentCatalogProvider = stickyComponentCatalogProvider;
  }

  /**
   * Equivalent to calling the constructor with the same arguments in the same order.
   */
  public static ComponentFeedFactory2 create(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<ComponentFeedFragment> componentFeedProvider,
      Provider<ActionLabeler> personalizationProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<ListRenderer> listFactoryProvider,
      Provider<ComponentToComposeRender> componentToComposeRenderProvider,
      Provider<CardActionDispatcher> componentActionSinkProvider,
      Provider<DefaultLazyContainerScrollStateProvider> listScrollStateProviderProvider,
      Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ComponentCatalog> stickyComponentCatalogProvider) {
    return new ComponentFeedFactory2(module, componentFeedProvider, personalizationProvider, themeProvider, listFactoryProvider, componentToComposeRenderProvider, componentActionSinkProvider, listScrollStateProviderProvider, themeConfigurationProvider, customThemeProvider, serviceSubcomponentProvider, stickyComponentCatalogProvider);
  }

  /**
   * Can be called directly with already-resolved values, skipping the providers. The module
   * receives them in exactly this parameter order, minus the module itself.
   */
  public static ComponentFeedViewDependencies.ComposeViewDependencies provideComponentFeed(
      ArticleLayoutComponentFeedDependenciesModule module, ComponentFeedFragment componentFeed,
      ActionLabeler personalization, CuentoApplicationThemeConfiguration theme,
      ListRenderer listFactory, ComponentToComposeRender componentToComposeRender, CardActionDispatcher componentActionSink,
      DefaultLazyContainerScrollStateProvider listScrollStateProvider, ComponentFeedThemeConfiguration themeConfiguration,
      CustomThemeConfiguration customTheme, ServiceSubcomponent serviceSubcomponent,
      ComponentCatalog stickyComponentCatalog) {
    return Preconditions.checkNotNullFromProvides(module.createComponentFeedComposeView(componentFeed, personalization, theme, listFactory, componentToComposeRender, componentActionSink, listScrollStateProvider, themeConfiguration, customTheme, serviceSubcomponent, stickyComponentCatalog));
  }

  /**
   * Resolves all eleven providers on every call, left to right, before the module runs. If one
   * throws, the later providers are not reached and the module is not called.
   */
  @Override
  public ComponentFeedViewDependencies.ComposeViewDependencies get() {
    return provideComponentFeed(module, componentFeedProvider.get(), personalizationProvider.get(), themeProvider.get(), listFactoryProvider.get(), componentToComposeRenderProvider.get(), componentActionSinkProvider.get(), listScrollStateProviderProvider.get(), themeConfigurationProvider.get(), customThemeProvider.get(), serviceSubcomponentProvider.get(), stickyComponentCatalogProvider.get());
  }
}
