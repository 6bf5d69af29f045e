/*
 * Builds ComposeViewDependencies by passing nine inputs to
 * ComponentFeedModule.provideComposeViewDependencies. The inputs are the ComponentFeedFragment, a
 * ServiceSubcomponent, an ActionLabeler, a ListRenderer, a ComponentToComposeRender, a
 * CardActionDispatcher and three theme configurations: application, component feed and custom.
 * ListRenderer is the result type of CardsListAdapterFactory, and ComposeViewDependencies is one
 * of the input types of ComponentFeedFactory2. get() reads every provider and forwards the values
 * to the static provideItem. Nothing is stored between calls.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.ComposeViewDependencies;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;
import com.evtetec.prism.cards.compose.CardActionDispatcher;
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender;
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComponentFeedItemFactory implements Factory<ComposeViewDependencies> {
  private final ComponentFeedModule module;

  private final Provider<ComponentFeedFragment> componentFeed;

  private final Provider<ServiceSubcomponent> serviceProvider;

  /**
   * Supplies the ActionLabeler, which goes third to the module.
   */
  private final Provider<ActionLabeler> personalization;

  private final Provider<CuentoApplicationThemeConfiguration> theme;

  /**
   * Supplies the ListRenderer, which goes fifth. The item uses whichever renderer this provider
   * returns at the time get() runs.
   */
  private final Provider<ListRenderer> cardsListProvider;

  private final Provider<ComponentToComposeRender> helper;

  /**
   * Supplies the CardActionDispatcher, which goes seventh, between the ComponentToComposeRender
   * and the component feed theme.
   */
  private final Provider<CardActionDispatcher> cardsCompose;

  private final Provider<ComponentFeedThemeConfiguration> themeComponentFeed;

  /**
   * Supplies the CustomThemeConfiguration, which is the final module argument.
   */
  private final Provider<CustomThemeConfiguration> themeLayout;

  /**
   * All nine provider types are distinct, so the constructor, create() and provideItem cannot be
   * misordered without a compile error.
   */
  public ComponentFeedItemFactory(ComponentFeedModule module,
      Provider<ComponentFeedFragment> componentFeed, Provider<ServiceSubcomponent> serviceProvider,
      Provider<ActionLabeler> personalization, Provider<CuentoApplicationThemeConfiguration> theme,
      Provider<ListRenderer> cardsListProvider, Provider<ComponentToComposeRender> helper,
      Provider<CardActionDispatcher> cardsCompose, Provider<ComponentFeedThemeConfiguration> themeComponentFeed,
      Provider<CustomThemeConfiguration> themeLayout) {
    this.module = module;
    this.componentFeed = componentFeed;
    this.serviceProvider = serviceProvider;
    this.personalization = personalization;
    this.theme = theme;
    this.cardsListProvider = cardsListProvider;
    this.helper = helper;
    this.cardsCompose = cardsCompose;
    this.themeComponentFeed = themeComponentFeed;
    this.themeLayout = themeLayout;
  }

  public static ComponentFeedItemFactory create(ComponentFeedModule module,
      Provider<ComponentFeedFragment> componentFeed, Provider<ServiceSubcomponent> serviceProvider,
      Provider<ActionLabeler> personalization, Provider<CuentoApplicationThemeConfiguration> theme,
      Provider<ListRenderer> cardsListProvider, Provider<ComponentToComposeRender> helper,
      Provider<CardActionDispatcher> cardsCompose, Provider<ComponentFeedThemeConfiguration> themeComponentFeed,
      Provider<CustomThemeConfiguration> themeLayout) {
    return new ComponentFeedItemFactory(module, componentFeed, serviceProvider, personalization, theme, cardsListProvider, helper, cardsCompose, themeComponentFeed, themeLayout);
  }

  public static ComposeViewDependencies provideItem(ComponentFeedModule module,
      ComponentFeedFragment componentFeed, ServiceSubcomponent serviceProvider,
      ActionLabeler personalization, CuentoApplicationThemeConfiguration theme,
      ListRenderer cardsListProvider, ComponentToComposeRender helper,
      CardActionDispatcher cardsCompose, ComponentFeedThemeConfiguration themeComponentFeed,
      CustomThemeConfiguration themeLayout) {
    // The theme values sit at positions four, eight and nine (application, component feed,
    // custom), with the list and card helpers between them. A null result raises a
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(module.provideComposeViewDependencies(componentFeed, serviceProvider, personalization, theme, cardsListProvider, helper, cardsCompose, themeComponentFeed, themeLayout));
  }

  @Override
  public ComposeViewDependencies get() {
    // Every call reads all nine providers in order, from componentFeed to themeLayout, and builds
    // a new ComposeViewDependencies from the results.
    return provideItem(module, componentFeed.get(), serviceProvider.get(), personalization.get(), theme.get(), cardsListProvider.get(), helper.get(), cardsCompose.get(), themeComponentFeed.get(), themeLayout.get());
  }
}
