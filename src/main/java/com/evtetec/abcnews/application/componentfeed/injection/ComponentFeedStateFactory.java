package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedDependencies.ComposeViewDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.cuento.compose.theme.ColorPalette;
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

/**
 * Builds ComposeViewDependencies through ThemedDependencyProvider. Compared with
 * ComponentFeedPresenterFactory2, it adds a lazy-container scroll state provider and a color
 * palette and drops the prism content configuration. The other nine inputs match in type and
 * order.
 */
public final class ComponentFeedStateFactory implements Factory<ComposeViewDependencies> {
  private final ThemedDependencyProvider module;

  private final Provider<ComponentFeedFragment> fragmentProvider;

  private final Provider<ServiceSubcomponent> serviceProvider;

  private final Provider<ActionLabeler> actionLabelerProvider;

  private final Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider;

  private final Provider<ListRenderer> listRendererProvider;

  private final Provider<ComponentToComposeRender> componentToComposeRenderProvider;

  private final Provider<CardActionDispatcher> cardActionDispatcherProvider;

  private final Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider;

  private final Provider<CustomThemeConfiguration> customThemeProvider;

  private final Provider<DefaultLazyContainerScrollStateProvider> lazyScrollStateProvider;

  /**
   * ThemeDecoratorFactory also takes a ColorPalette, so a change to how the palette is bound
   * affects both the theme and these dependencies.
   */
  private final Provider<ColorPalette> colorPaletteProvider;

  public ComponentFeedStateFactory(ThemedDependencyProvider module,
      Provider<ComponentFeedFragment> fragmentProvider, Provider<ServiceSubcomponent> serviceProvider,
      Provider<ActionLabeler> actionLabelerProvider,
      Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider,
      Provider<ListRenderer> listRendererProvider,
      Provider<ComponentToComposeRender> componentToComposeRenderProvider,
      Provider<CardActionDispatcher> cardActionDispatcherProvider,
      Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<DefaultLazyContainerScrollStateProvider> lazyScrollStateProvider,
      Provider<ColorPalette> colorPaletteProvider) {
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
    this.lazyScrollStateProvider = lazyScrollStateProvider;
    this.colorPaletteProvider = colorPaletteProvider;
  }

  /**
   * create mirrors the constructor argument for argument. A new input must be added at the same
   * position in the constructor, create, provideComponentFeedState and get().
   */
  public static ComponentFeedStateFactory create(ThemedDependencyProvider module,
      Provider<ComponentFeedFragment> fragmentProvider, Provider<ServiceSubcomponent> serviceProvider,
      Provider<ActionLabeler> actionLabelerProvider,
      Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider,
      Provider<ListRenderer> listRendererProvider,
      Provider<ComponentToComposeRender> componentToComposeRenderProvider,
      Provider<CardActionDispatcher> cardActionDispatcherProvider,
      Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider,
      Provider<CustomThemeConfiguration> customThemeProvider,
      Provider<DefaultLazyContainerScrollStateProvider> lazyScrollStateProvider,
      Provider<ColorPalette> colorPaletteProvider) {
    return new ComponentFeedStateFactory(module, fragmentProvider, serviceProvider, actionLabelerProvider, applicationThemeProvider, listRendererProvider, componentToComposeRenderProvider, cardActionDispatcherProvider, themeConfigurationProvider, customThemeProvider, lazyScrollStateProvider, colorPaletteProvider);
  }

  /**
   * The parameters named ...Provider are plain instances already resolved by get(). They pass to
   * createThemedComposeViewDependencies in the same order, with the scroll state and the palette
   * last.
   */
  public static ComposeViewDependencies provideComponentFeedState(
      ThemedDependencyProvider module, ComponentFeedFragment fragment,
      ServiceSubcomponent serviceSubcomponent, ActionLabeler actionLabeler,
      CuentoApplicationThemeConfiguration applicationTheme,
      ListRenderer listFactory,
      ComponentToComposeRender componentToComposeRender,
      CardActionDispatcher componentActionSink,
      ComponentFeedThemeConfiguration themeConfiguration,
      CustomThemeConfiguration customTheme,
      DefaultLazyContainerScrollStateProvider lazyScrollStateProvider,
      ColorPalette prismColorPalette) {
    return Preconditions.checkNotNullFromProvides(module.createThemedComposeViewDependencies(fragment, serviceSubcomponent, actionLabeler, applicationTheme, listFactory, componentToComposeRender, componentActionSink, themeConfiguration, customTheme, lazyScrollStateProvider, prismColorPalette));
  }

  @Override
  public ComposeViewDependencies get() {
    // The providers are resolved left to right on every call, with the palette last. A provider
    // that throws stops the ones after it.
    return provideComponentFeedState(module, fragmentProvider.get(), serviceProvider.get(), actionLabelerProvider.get(), applicationThemeProvider.get(), listRendererProvider.get(), componentToComposeRenderProvider.get(), cardActionDispatcherProvider.get(), themeConfigurationProvider.get(), customThemeProvider.get(), lazyScrollStateProvider.get(), colorPaletteProvider.get());
  }
}
