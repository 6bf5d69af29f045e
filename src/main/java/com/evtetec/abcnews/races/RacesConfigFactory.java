/*
 * Builds the races feed's Compose view dependencies for Dagger. get resolves ten providers and
 * passes the values to the static provideComponentFeedConfig. Those values cover the fragment, the
 * service and Compose components, three theme configurations, an action labeler, a list renderer
 * and two Guava Optionals. provideComponentFeedConfig asks
 * FollowRacesModule.createComposeViewDependencies for the result and rejects null. The constructor
 * and create only store the module and providers.
 */
package com.evtetec.abcnews.races;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.application.injection.compose.ComposeComponents;
import com.evtetec.componentfeed.ComponentFeedViewDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;
import com.evtetec.model.prism.PrismContentConfiguration;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer;
import com.google.common.base.Optional;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlin.jvm.functions.Function0;

/**
 * The output type is ComponentFeedViewDependencies.ComposeViewDependencies; same-named nested
 * types in other outer classes are separate Dagger keys.
 */
public final class RacesConfigFactory implements Factory<ComponentFeedViewDependencies.ComposeViewDependencies> {
    /**
     * The FollowRacesModule instance is the call's receiver and is reused across get calls.
     */
    private final FollowRacesModule module;
    /**
     * First in every argument list; when this is used from ComponentFeedSubcomponent, it is the
     * fragment passed to that subcomponent's factory.
     */
    private final Provider<ComponentFeedFragment> componentFeedProvider;
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;
    private final Provider<ComposeComponents> composeProvider;
    /**
     * Three theme inputs of distinct types follow: the application theme, the feed theme and the
     * custom theme; none is altered here.
     */
    private final Provider<CuentoApplicationThemeConfiguration> themeProvider;
    /**
     * ComponentFeedThemeConfiguration is also the type RacesComponentThemeFactory returns after
     * combining a base theme with a palette.
     */
    private final Provider<ComponentFeedThemeConfiguration> componentThemeProvider;
    private final Provider<CustomThemeConfiguration> customThemeProvider;
    /**
     * Typed ActionLabeler despite the personalization name; this is the type
     * RacesPersonalizationFactory returns.
     */
    private final Provider<ActionLabeler> personalizationProvider;
    /**
     * ListRenderer is the type RacesLayoutManagerFactory builds from a layout configuration.
     */
    private final Provider<ListRenderer> listFactoryProvider;
    /**
     * The provider yields an Optional, never the scroll-state provider itself; an absent value is
     * still a non-null argument, and the module decides what absence means.
     */
    private final Provider<Optional<DefaultLazyContainerScrollStateProvider>> listScrollStateProviderProvider;
    /**
     * Wraps a Kotlin Function0 that this factory never invokes, so any PrismContentConfiguration
     * is produced only if and when the module or later code calls the function.
     */
    private final Provider<Optional<Function0<PrismContentConfiguration>>> overridePrismContentConfigurationProviderProvider;

    public RacesConfigFactory(
            FollowRacesModule module,
            Provider<ComponentFeedFragment>componentFeedProvider,
            Provider<ServiceSubcomponent> serviceSubcomponentProvider,
            Provider<ComposeComponents> composeProvider,
            Provider<CuentoApplicationThemeConfiguration> themeProvider,
            Provider<ComponentFeedThemeConfiguration> componentThemeProvider,
            Provider<CustomThemeConfiguration> customThemeProvider,
            Provider<ActionLabeler> personalizationProvider,
            Provider<ListRenderer> listFactoryProvider,
            Provider<Optional<DefaultLazyContainerScrollStateProvider>> listScrollStateProviderProvider,
            Provider<Optional<Function0<PrismContentConfiguration>>> overridePrismContentConfigurationProviderProvider) {
        // Assignment only; nothing is resolved while the factory is built.
        this.module = module;
        this.componentFeedProvider = componentFeedProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.composeProvider = composeProvider;
        this.themeProvider = themeProvider;
        this.componentThemeProvider = componentThemeProvider;
        this.customThemeProvider = customThemeProvider;
        this.personalizationProvider = personalizationProvider;
        this.listFactoryProvider = listFactoryProvider;
        this.listScrollStateProviderProvider = listScrollStateProviderProvider;
        this.overridePrismContentConfigurationProviderProvider = overridePrismContentConfigurationProviderProvider;
    }

    public static RacesConfigFactory create(FollowRacesModule module,
                                            Provider<ComponentFeedFragment> componentFeedProvider,
                                            Provider<ServiceSubcomponent> serviceSubcomponentProvider,
                                            Provider<ComposeComponents> composeProvider,
                                            Provider<CuentoApplicationThemeConfiguration> themeProvider,
                                            Provider<ComponentFeedThemeConfiguration> componentThemeProvider,
                                            Provider<CustomThemeConfiguration> customThemeProvider,
                                            Provider<ActionLabeler> personalizationProvider,
                                            Provider<ListRenderer> listFactoryProvider,
                                            Provider<Optional<DefaultLazyContainerScrollStateProvider>> listScrollStateProviderProvider,
                                            Provider<Optional<Function0<PrismContentConfiguration>>> overridePrismContentConfigurationProviderProvider) {
        // All eleven argument types differ, including the two Optionals, whose type arguments
        // differ, so a reordering fails to compile.
        return new RacesConfigFactory(module, componentFeedProvider,
                serviceSubcomponentProvider, composeProvider, themeProvider, componentThemeProvider, customThemeProvider,
                personalizationProvider, listFactoryProvider, listScrollStateProviderProvider, overridePrismContentConfigurationProviderProvider);
    }

    /**
     * Static form over resolved values; the only work beyond forwarding is the null check.
     */
    public static ComponentFeedViewDependencies.ComposeViewDependencies provideComponentFeedConfig(FollowRacesModule module,
                                                                ComponentFeedFragment componentFeed,
                                                             ServiceSubcomponent serviceSubcomponent,
                                                             ComposeComponents compose,
                                                             CuentoApplicationThemeConfiguration theme,
                                                             ComponentFeedThemeConfiguration componentTheme,
                                                             CustomThemeConfiguration customTheme,
                                                             ActionLabeler personalization,
                                                             ListRenderer listFactory,
                                                             Optional<DefaultLazyContainerScrollStateProvider> listScrollStateProvider,
                                                             Optional<Function0<PrismContentConfiguration>> overridePrismContentConfigurationProvider) {
        // checkNotNullFromProvides throws NullPointerException when the module returns null.
        return Preconditions.checkNotNullFromProvides(module.createComposeViewDependencies(componentFeed, serviceSubcomponent, compose,
                theme, componentTheme, customTheme, personalization, listFactory, listScrollStateProvider, overridePrismContentConfigurationProvider));
    }

    @Override
    public ComponentFeedViewDependencies.ComposeViewDependencies get() {
        // Arguments are fetched left to right, the fragment first and the content-configuration
        // override last; a provider that throws stops the rest, and the module is not called.
        return provideComponentFeedConfig(module, componentFeedProvider.get(), serviceSubcomponentProvider.get(), composeProvider.get(),
                themeProvider.get(), componentThemeProvider.get(), customThemeProvider.get(),
                personalizationProvider.get(), listFactoryProvider.get(), listScrollStateProviderProvider.get(), overridePrismContentConfigurationProviderProvider.get());
    }
}
