/*
 * Builds the ComposeViewDependencies that both feed factories consume, passing ten provided values
 * to ComponentFeedInjectionModule.createComposeViewDependencies. Its inputs include the renderer
 * from CardHelperFactory's type, the dispatcher from ComposeCardsFactory's type and the scroll
 * state provider from ListStateFactory's type. It also takes three theme configurations, which are
 * handed to the module unmerged. get() resolves all of them anew each call, and a null result
 * raises a NullPointerException.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.ComposeFeed.ComposeViewDependencies;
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
 * Being a Dagger Factory, it can stand in for a javax.inject Provider of ComposeViewDependencies.
 */
public final class FeedStyleFactory implements Factory<ComposeViewDependencies> {
    /**
     * One module object held directly and used by every get().
     */
    private final ComponentFeedInjectionModule module;

    /**
     * Yields the ComponentFeedFragment itself, so this factory can only resolve where that
     * fragment is bound.
     */
    private final Provider<ComponentFeedFragment> feed;

    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

    /**
     * Some names do not describe types. personalization holds an ActionLabeler and listState the
     * scroll state provider.
     */
    private final Provider<ActionLabeler> personalization;

    /**
     * Application-wide theme, one of three theme inputs alongside componentTheme and
     * customThemeProvider.
     */
    private final Provider<CuentoApplicationThemeConfiguration> theme;

    /**
     * Holds a ListRenderer.
     */
    private final Provider<ListRenderer> listFactoryProvider;

    /**
     * Same type CardHelperFactory builds from VideoPlayerInjectionModule.
     */
    private final Provider<ComponentToComposeRender> componentToComposeRenderProvider;

    /**
     * Holds a CardActionDispatcher, the type ComposeCardsFactory builds.
     */
    private final Provider<CardActionDispatcher> componentActionSinkProvider;

    /**
     * Feed-specific theme, passed separately from the application theme.
     */
    private final Provider<ComponentFeedThemeConfiguration> componentTheme;

    private final Provider<CustomThemeConfiguration> customThemeProvider;

    private final Provider<DefaultLazyContainerScrollStateProvider> listState;

    /**
     * Only stores the providers; none is called until get().
     */
    public FeedStyleFactory(ComponentFeedInjectionModule module, Provider<ComponentFeedFragment> feed, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<ActionLabeler> personalization, Provider<CuentoApplicationThemeConfiguration> theme, Provider<ListRenderer> listFactoryProvider, Provider<ComponentToComposeRender> componentToComposeRenderProvider, Provider<CardActionDispatcher> componentActionSinkProvider, Provider<ComponentFeedThemeConfiguration> componentTheme, Provider<CustomThemeConfiguration> customThemeProvider, Provider<DefaultLazyContainerScrollStateProvider> listState) {
        this.module = module;
        this.feed = feed;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
        this.personalization = personalization;
        this.theme = theme;
        this.listFactoryProvider = listFactoryProvider;
        this.componentToComposeRenderProvider = componentToComposeRenderProvider;
        this.componentActionSinkProvider = componentActionSinkProvider;
        this.componentTheme = componentTheme;
        this.customThemeProvider = customThemeProvider;
        this.listState = listState;
    }

    /**
     * All eleven parameter types differ, so swapping two arguments is a compile error rather than
     * silent miswiring.
     */
    public static FeedStyleFactory create(ComponentFeedInjectionModule module, Provider<ComponentFeedFragment> feed, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<ActionLabeler> personalization, Provider<CuentoApplicationThemeConfiguration> theme, Provider<ListRenderer> listFactoryProvider, Provider<ComponentToComposeRender> componentToComposeRenderProvider, Provider<CardActionDispatcher> componentActionSinkProvider, Provider<ComponentFeedThemeConfiguration> componentTheme, Provider<CustomThemeConfiguration> customThemeProvider, Provider<DefaultLazyContainerScrollStateProvider> listState) {
        return new FeedStyleFactory(module, feed, serviceSubcomponentProvider, personalization, theme, listFactoryProvider, componentToComposeRenderProvider, componentActionSinkProvider, componentTheme, customThemeProvider, listState);
    }

    /**
     * Takes resolved instances and forwards them in the module method's order. A null result makes
     * checkNotNullFromProvides throw a NullPointerException.
     */
    public static ComposeViewDependencies provideFeedStyle(ComponentFeedInjectionModule module, ComponentFeedFragment feed, ServiceSubcomponent serviceSubcomponentProvider, ActionLabeler personalization, CuentoApplicationThemeConfiguration theme, ListRenderer listFactoryProvider, ComponentToComposeRender componentToComposeRenderProvider, CardActionDispatcher componentActionSinkProvider, ComponentFeedThemeConfiguration componentTheme, CustomThemeConfiguration customThemeProvider, DefaultLazyContainerScrollStateProvider listState) {
        return Preconditions.checkNotNullFromProvides(module.createComposeViewDependencies(feed, serviceSubcomponentProvider, personalization, theme, listFactoryProvider, componentToComposeRenderProvider, componentActionSinkProvider, componentTheme, customThemeProvider, listState));
    }

    @Override
    public ComposeViewDependencies get() {
        // Left-to-right evaluation resolves feed first and listState last. A throwing provider
        // stops the rest and skips the module, and nothing is cached between calls.
        return provideFeedStyle(module, feed.get(), serviceSubcomponentProvider.get(), personalization.get(), theme.get(), listFactoryProvider.get(), componentToComposeRenderProvider.get(), componentActionSinkProvider.get(), componentTheme.get(), customThemeProvider.get(), listState.get());
    }
}
