/*
 * Produces ComposeViewDependencies by resolving eleven providers and passing their values, in one
 * fixed order, with ComponentFeedDependenciesModule to provideComponentFeedViewDependencies. The
 * constructor and create only store the providers, and get does the resolving. The static
 * provideFeedInteractor is where the module is called and a null result is rejected. An empty
 * Optional from either wrapped provider is a valid input and is passed on as is.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.application.injection.compose.ComposeComponents;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.ComposeViewDependencies;
import com.evtetec.cuento.compose.theme.ColorPalette;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;
import com.evtetec.model.prism.PrismContentConfiguration;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

/**
 * Assembles ComposeViewDependencies for the component feed from ComponentFeedDependenciesModule.
 * It uses the fragment, the ServiceSubcomponent, ComposeComponents, three distinct theme
 * configurations, an ActionLabeler, a ListRenderer, two values wrapped in
 * com.google.common.base.Optional, and a ColorPalette.
 */
public final class FeedInteractorFactory implements Factory<ComposeViewDependencies> {
  private final ComponentFeedDependenciesModule module;

  /**
   * Yields the ComponentFeedFragment; the module parameter it fills is named feedPresenter.
   */
  private final Provider<ComponentFeedFragment> feedPresenterProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  /**
   * Yields ComposeComponents, the type ActivityComposeFactory builds for an activity.
   */
  private final Provider<ComposeComponents> composeComponentsProvider;

  /**
   * The three theme providers have different types: CuentoApplicationThemeConfiguration here, and
   * ComponentFeedThemeConfiguration and CustomThemeConfiguration below. The compiler therefore
   * rejects any swap among them.
   */
  private final Provider<CuentoApplicationThemeConfiguration> themeProvider;

  private final Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider;

  private final Provider<CustomThemeConfiguration> customThemeConfigurationProvider;

  /**
   * Yields an ActionLabeler, passed to the module as its analyticsExperience argument.
   */
  private final Provider<ActionLabeler> analyticsExperienceProvider;

  private final Provider<ListRenderer> listRendererProvider;

  /**
   * The field name ends in Provider, and so does the wrapped type. This provider's get returns an
   * Optional, not a DefaultLazyContainerScrollStateProvider.
   */
  private final Provider<com.google.common.base.Optional<DefaultLazyContainerScrollStateProvider>> scrollStateProvider;

  /**
   * The wrapped Function0 is a Kotlin no-argument function that returns PrismContentConfiguration.
   * This factory passes the function itself along and never invokes it.
   */
  private final Provider<com.google.common.base.Optional<Function0<PrismContentConfiguration>>> contentConfigurationProvider;

  /**
   * Yields a ColorPalette, passed as pinwheelColorPalette, the last module argument.
   */
  private final Provider<ColorPalette> pinwheelColorPaletteProvider;

  public FeedInteractorFactory(ComponentFeedDependenciesModule module,
      Provider<ComponentFeedFragment> feedPresenterProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ComposeComponents> composeComponentsProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider,
      Provider<CustomThemeConfiguration> customThemeConfigurationProvider,
      Provider<ActionLabeler> analyticsExperienceProvider,
      Provider<ListRenderer> listRendererProvider,
      Provider<com.google.common.base.Optional<DefaultLazyContainerScrollStateProvider>> scrollStateProvider,
      Provider<com.google.common.base.Optional<Function0<PrismContentConfiguration>>> contentConfigurationProvider,
      Provider<ColorPalette> pinwheelColorPaletteProvider) {
    // Storing providers instead of values defers resolution to get, so the factory can exist
    // before its inputs do.
    this.module = module;
    this.feedPresenterProvider = feedPresenterProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.composeComponentsProvider = composeComponentsProvider;
    this.themeProvider = themeProvider;
    this.themeConfigurationProvider = themeConfigurationProvider;
    this.customThemeConfigurationProvider = customThemeConfigurationProvider;
    this.analyticsExperienceProvider = analyticsExperienceProvider;
    this.listRendererProvider = listRendererProvider;
    this.scrollStateProvider = scrollStateProvider;
    this.contentConfigurationProvider = contentConfigurationProvider;
    this.pinwheelColorPaletteProvider = pinwheelColorPaletteProvider;
  }

  public static FeedInteractorFactory create(ComponentFeedDependenciesModule module,
      Provider<ComponentFeedFragment> feedPresenterProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ComposeComponents> composeComponentsProvider,
      Provider<CuentoApplicationThemeConfiguration> themeProvider,
      Provider<ComponentFeedThemeConfiguration> themeConfigurationProvider,
      Provider<CustomThemeConfiguration> customThemeConfigurationProvider,
      Provider<ActionLabeler> analyticsExperienceProvider,
      Provider<ListRenderer> listRendererProvider,
      Provider<com.google.common.base.Optional<DefaultLazyContainerScrollStateProvider>> scrollStateProvider,
      Provider<com.google.common.base.Optional<Function0<PrismContentConfiguration>>> contentConfigurationProvider,
      Provider<ColorPalette> pinwheelColorPaletteProvider) {
    // Forwards every provider in constructor order. Each has a distinct type, including the two
    // Optional wrappers, so a misordering does not compile.
    return new FeedInteractorFactory(module, feedPresenterProvider, serviceSubcomponentProvider, composeComponentsProvider, themeProvider, themeConfigurationProvider, customThemeConfigurationProvider, analyticsExperienceProvider, listRendererProvider, scrollStateProvider, contentConfigurationProvider, pinwheelColorPaletteProvider);
  }

  public static ComposeViewDependencies provideFeedInteractor(
      ComponentFeedDependenciesModule instance, ComponentFeedFragment feedPresenter,
      ServiceSubcomponent serviceSubcomponent, ComposeComponents composeComponents,
      CuentoApplicationThemeConfiguration theme,
      ComponentFeedThemeConfiguration themeConfiguration,
      CustomThemeConfiguration customThemeConfiguration, ActionLabeler analyticsExperience,
      ListRenderer listRenderer,
      com.google.common.base.Optional<DefaultLazyContainerScrollStateProvider> scrollStateProvider,
      com.google.common.base.Optional<Function0<PrismContentConfiguration>> contentConfigurationProvider,
      ColorPalette pinwheelColorPalette) {
    // The two Optional values go to the module as they are, and nothing here checks any argument
    // for null. A null return is turned into NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentFeedViewDependencies(feedPresenter, serviceSubcomponent, composeComponents, theme, themeConfiguration, customThemeConfiguration, analyticsExperience, listRenderer, scrollStateProvider, contentConfigurationProvider, pinwheelColorPalette));
  }

  @Override
  public ComposeViewDependencies get() {
    // Providers are resolved left to right on each call and nothing is cached. Repeated get calls
    // therefore yield whatever the module returns each time.
    return provideFeedInteractor(module, feedPresenterProvider.get(), serviceSubcomponentProvider.get(), composeComponentsProvider.get(), themeProvider.get(), themeConfigurationProvider.get(), customThemeConfigurationProvider.get(), analyticsExperienceProvider.get(), listRendererProvider.get(), scrollStateProvider.get(), contentConfigurationProvider.get(), pinwheelColorPaletteProvider.get());
  }
}
