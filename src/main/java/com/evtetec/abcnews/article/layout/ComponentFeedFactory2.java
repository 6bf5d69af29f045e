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

/**
 * Assembles the compose view dependencies for the feed from eleven inputs, including the fragment,
 * three separate theme configurations, the list renderer, the action dispatcher and the component
 * catalog.
 */
public final class ComponentFeedFactory2 implements Factory<ComponentFeedViewDependencies.ComposeViewDependencies> {
  private final ArticleLayoutComponentFeedDependenciesModule module;

  private final Provider<ComponentFeedFragment> componentFeedProvider;

  private final Provider<ActionLabeler> personalizationProvider;

  private final Provider<CuentoApplicationThemeConfiguration> themeProvider;

  private final Provider<ListRenderer> carouselProvider;

  private final Provider<ComponentToComposeRender> helperProvider;

  private final Provider<CardActionDispatcher> composerProvider;

  private final Provider<DefaultLazyContainerScrollStateProvider> listsProvider;

  /**
   * The three theme inputs are different types, and no two of the eleven providers share a type.
   * The compiler therefore catches any reordering against the module method.
   */
  private final Provider<ComponentFeedThemeConfiguration> themeHelperProvider;

  private final Provider<CustomThemeConfiguration> cuentoThemeProvider;

  private final Provider<ServiceSubcomponent> settingsProvider;

  private final Provider<ComponentCatalog> composeActionProvider;

  public ComponentFeedFactory2(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<ComponentFeedFragment> componentFeedProvider,
      Provider<ActionLabeler> personalizationProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<ListRenderer> carouselProvider,
      Provider<ComponentToComposeRender> helperProvider,
      Provider<CardActionDispatcher> composerProvider,
      Provider<DefaultLazyContainerScrollStateProvider> listsProvider,
      Provider<ComponentFeedThemeConfiguration> themeHelperProvider,
      Provider<CustomThemeConfiguration> cuentoThemeProvider,
      Provider<ServiceSubcomponent> settingsProvider,
      Provider<ComponentCatalog> composeActionProvider) {
    this.module = module;
    this.componentFeedProvider = componentFeedProvider;
    this.personalizationProvider = personalizationProvider;
    this.themeProvider = themeProvider;
    this.carouselProvider = carouselProvider;
    this.helperProvider = helperProvider;
    this.composerProvider = composerProvider;
    this.listsProvider = listsProvider;
    this.themeHelperProvider = themeHelperProvider;
    this.cuentoThemeProvider = cuentoThemeProvider;
    this.settingsProvider = settingsProvider;
    this.composeActionProvider = composeActionProvider;
  }

  /**
   * Takes its parameters in the constructor's order and only stores them. Nothing is resolved
   * until get().
   */
  public static ComponentFeedFactory2 create(ArticleLayoutComponentFeedDependenciesModule module,
      Provider<ComponentFeedFragment> componentFeedProvider,
      Provider<ActionLabeler> personalizationProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<ListRenderer> carouselProvider,
      Provider<ComponentToComposeRender> helperProvider,
      Provider<CardActionDispatcher> composerProvider,
      Provider<DefaultLazyContainerScrollStateProvider> listsProvider,
      Provider<ComponentFeedThemeConfiguration> themeHelperProvider,
      Provider<CustomThemeConfiguration> cuentoThemeProvider,
      Provider<ServiceSubcomponent> settingsProvider,
      Provider<ComponentCatalog> composeActionProvider) {
    return new ComponentFeedFactory2(module, componentFeedProvider, personalizationProvider, themeProvider, carouselProvider, helperProvider, composerProvider, listsProvider, themeHelperProvider, cuentoThemeProvider, settingsProvider, composeActionProvider);
  }

  public static ComponentFeedViewDependencies.ComposeViewDependencies provideComponentFeed(
      ArticleLayoutComponentFeedDependenciesModule module, ComponentFeedFragment componentFeed,
      ActionLabeler personalization, CuentoApplicationThemeConfiguration theme,
      ListRenderer carousel, ComponentToComposeRender helper, CardActionDispatcher composer,
      DefaultLazyContainerScrollStateProvider lists, ComponentFeedThemeConfiguration themeHelper,
      CustomThemeConfiguration cuentoTheme, ServiceSubcomponent settings,
      ComponentCatalog composeAction) {
    // The eleven arguments follow createComponentFeedComposeView's parameters. Adding an input
    // means changing the field, the constructor, create(), this method and get() in the same
    // order.
    return Preconditions.checkNotNullFromProvides(module.createComponentFeedComposeView(componentFeed, personalization, theme, carousel, helper, composer, lists, themeHelper, cuentoTheme, settings, composeAction));
  }

  @Override
  public ComponentFeedViewDependencies.ComposeViewDependencies get() {
    // Every call resolves all eleven providers, the fragment included, before the module runs.
    // Java evaluates the arguments left to right, so the first provider that throws ends the call.
    return provideComponentFeed(module, componentFeedProvider.get(), personalizationProvider.get(), themeProvider.get(), carouselProvider.get(), helperProvider.get(), composerProvider.get(), listsProvider.get(), themeHelperProvider.get(), cuentoThemeProvider.get(), settingsProvider.get(), composeActionProvider.get());
  }
}
