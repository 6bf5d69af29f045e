/*
 * Assembles the ComposeViewDependencies for the manage-interests component feed. It passes ten
 * values to ManageInterestsComponentFeedModule.provideComponentFeedDependencies: the
 * ComponentFeedFragment, two subcomponents, three theme configurations, an ActionLabeler, a
 * ListRenderer and two Guava Optionals. The constructor and create only store providers. get()
 * resolves all of them in the module method's order and hands them to the static
 * provideComponentFeed, which throws NullPointerException when the module returns null.
 */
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
 * Declared for ComponentFeedViewDependencies.ComposeViewDependencies, the Compose variant nested
 * in ComponentFeedViewDependencies.
 */
public final class ComponentFeedFactory implements Factory<ComponentFeedViewDependencies.ComposeViewDependencies> {
  private final ManageInterestsComponentFeedModule module;

  /**
   * The fragment being injected, passed first to the module method.
   */
  private final Provider<ComponentFeedFragment> componentFeedProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<ComposeComponents> componentComposeSubcomponentProvider;

  /**
   * The three theme providers below have distinct types (application, component-feed and custom),
   * and each goes to its own parameter.
   */
  private final Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider;

  private final Provider<ComponentFeedThemeConfiguration> componentThemeProvider;

  private final Provider<CustomThemeConfiguration> themeProvider;

  /**
   * Supplies an ActionLabeler, the type PersonalizationFactory builds from a StringHelper.
   */
  private final Provider<ActionLabeler> personalizationProvider;

  /**
   * Supplies the ListRenderer, passed as listFactory.
   */
  private final Provider<ListRenderer> listFactoryProvider;

  /**
   * listScrollStateProviderProvider and overridePrismContentConfigurationProviderProvider both wrap their value in l, but with different type
   * arguments, so swapping them is a compile error.
   */
  private final Provider<Optional<DefaultLazyContainerScrollStateProvider>> listScrollStateProviderProvider;

  /**
   * An absent Optional is passed to the module as is; unwrapping and any fallback happen there,
   * not in this class.
   */
  private final Provider<Optional<Function0<PrismContentConfiguration>>> overridePrismContentConfigurationProviderProvider;

  public ComponentFeedFactory(ManageInterestsComponentFeedModule module,
      Provider<ComponentFeedFragment> componentFeedProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ComposeComponents> componentComposeSubcomponentProvider,
      Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider,
      Provider<ComponentFeedThemeConfiguration> componentThemeProvider,
      Provider<CustomThemeConfiguration> themeProvider, Provider<ActionLabeler> personalizationProvider,
      Provider<ListRenderer> listFactoryProvider,
      Provider<Optional<DefaultLazyContainerScrollStateProvider>> listScrollStateProviderProvider,
      Provider<Optional<Function0<PrismContentConfiguration>>> overridePrismContentConfigurationProviderProvider) {
    // Only assignments happen here; no provider is called until get().
    this.module = module;
    this.componentFeedProvider = componentFeedProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.componentComposeSubcomponentProvider = componentComposeSubcomponentProvider;
    this.applicationThemeProvider = applicationThemeProvider;
    this.componentThemeProvider = componentThemeProvider;
    this.themeProvider = themeProvider;
    this.personalizationProvider = personalizationProvider;
    this.listFactoryProvider = listFactoryProvider;
    this.listScrollStateProviderProvider = listScrollStateProviderProvider;
    this.overridePrismContentConfigurationProviderProvider = overridePrismContentConfigurationProviderProvider;
  }

  public static ComponentFeedFactory create(ManageInterestsComponentFeedModule module,
      Provider<ComponentFeedFragment> componentFeedProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<ComposeComponents> componentComposeSubcomponentProvider,
      Provider<CuentoApplicationThemeConfiguration> applicationThemeProvider,
      Provider<ComponentFeedThemeConfiguration> componentThemeProvider,
      Provider<CustomThemeConfiguration> themeProvider, Provider<ActionLabeler> personalizationProvider,
      Provider<ListRenderer> listFactoryProvider,
      Provider<Optional<DefaultLazyContainerScrollStateProvider>> listScrollStateProviderProvider,
      Provider<Optional<Function0<PrismContentConfiguration>>> overridePrismContentConfigurationProviderProvider) {
    // Arguments follow the constructor's order, which differs from nothing else: the same order is
    // used in provideComponentFeed and get().
    return new ComponentFeedFactory(module, componentFeedProvider, serviceSubcomponentProvider, componentComposeSubcomponentProvider, applicationThemeProvider, componentThemeProvider, themeProvider, personalizationProvider, listFactoryProvider, listScrollStateProviderProvider, overridePrismContentConfigurationProviderProvider);
  }

  public static ComponentFeedViewDependencies.ComposeViewDependencies provideComponentFeed(ManageInterestsComponentFeedModule instance,
      ComponentFeedFragment componentFeed, ServiceSubcomponent serviceSubcomponent,
      ComposeComponents componentComposeSubcomponent, CuentoApplicationThemeConfiguration applicationTheme,
      ComponentFeedThemeConfiguration componentTheme, CustomThemeConfiguration theme,
      ActionLabeler personalization, ListRenderer listFactory,
      Optional<DefaultLazyContainerScrollStateProvider> listScrollStateProvider,
      Optional<Function0<PrismContentConfiguration>> overridePrismContentConfigurationProvider) {
    // The ten values go to provideComponentFeedDependencies positionally, so the parameter order
    // here must track that method's signature.
    return Preconditions.checkNotNullFromProvides(instance.provideComponentFeedDependencies(componentFeed, serviceSubcomponent, componentComposeSubcomponent, applicationTheme, componentTheme, theme, personalization, listFactory, listScrollStateProvider, overridePrismContentConfigurationProvider));
  }

  @Override
  public ComponentFeedViewDependencies.ComposeViewDependencies get() {
    // Every provider is read on each call, including the two Optional ones, which always yield an
    // Optional object rather than the wrapped value.
    return provideComponentFeed(module, componentFeedProvider.get(), serviceSubcomponentProvider.get(), componentComposeSubcomponentProvider.get(), applicationThemeProvider.get(), componentThemeProvider.get(), themeProvider.get(), personalizationProvider.get(), listFactoryProvider.get(), listScrollStateProviderProvider.get(), overridePrismContentConfigurationProviderProvider.get());
  }
}
