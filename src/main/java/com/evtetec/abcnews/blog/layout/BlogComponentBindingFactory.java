/*
 * Supplies the blog feed's compose view dependencies by resolving nine providers and passing them,
 * in a fixed order, to the module's provideComposeView. The constructor and create only store the
 * providers. get does the resolving and calls the static provideComponentBinding, which turns a
 * null result into a NullPointerException. The scroll-state input is a Guava Optional, so it may
 * arrive absent; this class forwards it as is and never unwraps it.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.application.injection.compose.ComposeComponents;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.componentfeed.ComponentFeedViewDependencies.ComposeViewDependencies;
import com.evtetec.component.personalization.ActionLabeler;
import com.evtetec.cuento.compose.theme.CuentoApplicationThemeConfiguration;
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration;
import com.evtetec.cuento.compose.theme.componentfeed.ComponentFeedThemeConfiguration;
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider;
import com.evtetec.prism.cards.compose.ui.lists.ListRenderer;
import com.google.common.base.Optional;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the compose ComposeViewDependencies for the blog feed from the fragment, the compose components,
 * the labeler, three theme configurations, the list renderer and the service subcomponent. Its
 * ListRenderer input is the type that BlogCardLayoutManagerFactory produces. Its output is the
 * type that BlogComponentFeedFactory takes.
 */
public final class BlogComponentBindingFactory implements Factory<ComposeViewDependencies> {
    /**
     * Held directly and reused for every get call; only the other nine inputs go through
     * providers.
     */
    private final BlogLayoutComponentFeedDependenciesModule module;
    private final Provider<ComponentFeedFragment> componentFeed;
    private final Provider<ComposeComponents> componentComposeSubcomponentProvider;
    /**
     * Yields the ActionLabeler, which BlogLayoutFactory also takes.
     */
    private final Provider<ActionLabeler> personalization;
    private final Provider<CuentoApplicationThemeConfiguration> theme;
    /**
     * Resolved on every get, so this value is only as shared as its own binding makes it.
     */
    private final Provider<ListRenderer> listFactoryProvider;
    /**
     * Holds a Guava Optional. An absent value is still a valid non-null input, and this class
     * never checks whether it is present.
     */
    private final Provider<Optional<DefaultLazyContainerScrollStateProvider>> listScrollStateProviderProvider;
    /**
     * theme, componentTheme and customThemeProvider each have their own declared type. Keep them in the
     * same order as the module's parameters.
     */
    private final Provider<ComponentFeedThemeConfiguration> componentTheme;
    private final Provider<CustomThemeConfiguration> customThemeProvider;
    /**
     * Yields the ServiceSubcomponent, which is the last argument of provideComposeView.
     */
    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

    /**
     * Only assigns the fields. The argument order here mirrors provideComponentBinding and the
     * module method.
     */
    public BlogComponentBindingFactory(BlogLayoutComponentFeedDependenciesModule module, Provider<ComponentFeedFragment> componentFeed, Provider<ComposeComponents> componentComposeSubcomponentProvider, Provider<ActionLabeler> personalization, Provider<CuentoApplicationThemeConfiguration> theme, Provider<ListRenderer> listFactoryProvider, Provider<Optional<DefaultLazyContainerScrollStateProvider>> listScrollStateProviderProvider, Provider<ComponentFeedThemeConfiguration> componentTheme, Provider<CustomThemeConfiguration> customThemeProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
        this.module = module;
        this.componentFeed = componentFeed;
        this.componentComposeSubcomponentProvider = componentComposeSubcomponentProvider;
        this.personalization = personalization;
        this.theme = theme;
        this.listFactoryProvider = listFactoryProvider;
        this.listScrollStateProviderProvider = listScrollStateProviderProvider;
        this.componentTheme = componentTheme;
        this.customThemeProvider = customThemeProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    }

    public static BlogComponentBindingFactory create(BlogLayoutComponentFeedDependenciesModule module, Provider<ComponentFeedFragment> componentFeed, Provider<ComposeComponents> componentComposeSubcomponentProvider, Provider<ActionLabeler> personalization, Provider<CuentoApplicationThemeConfiguration> theme, Provider<ListRenderer> listFactoryProvider, Provider<Optional<DefaultLazyContainerScrollStateProvider>> listScrollStateProviderProvider, Provider<ComponentFeedThemeConfiguration> componentTheme, Provider<CustomThemeConfiguration> customThemeProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
        return new BlogComponentBindingFactory(module, componentFeed, componentComposeSubcomponentProvider, personalization, theme, listFactoryProvider, listScrollStateProviderProvider, componentTheme, customThemeProvider, serviceSubcomponentProvider);
    }

    /**
     * Forwards all nine values unchanged to provideComposeView and throws a NullPointerException
     * if it returns null, so callers that already hold resolved values can use it without
     * providers.
     */
    public static ComposeViewDependencies provideComponentBinding(BlogLayoutComponentFeedDependenciesModule instance, ComponentFeedFragment componentFeed, ComposeComponents componentComposeSubcomponentProvider, ActionLabeler personalization, CuentoApplicationThemeConfiguration theme, ListRenderer listFactoryProvider, Optional<DefaultLazyContainerScrollStateProvider> listScrollStateProviderProvider, ComponentFeedThemeConfiguration componentTheme, CustomThemeConfiguration customThemeProvider, ServiceSubcomponent serviceSubcomponentProvider) {
        return Preconditions.checkNotNullFromProvides(instance.provideComposeView(componentFeed, componentComposeSubcomponentProvider, personalization, theme, listFactoryProvider, listScrollStateProviderProvider, componentTheme, customThemeProvider, serviceSubcomponentProvider));
    }

    /**
     * Resolves the providers left to right in parameter order. A provider that throws stops the
     * later ones, and the module is then not called. For example, a failure in listFactoryProvider
     * leaves the scroll-state provider, both theme providers and the service provider unrequested.
     */
    @Override
    public ComposeViewDependencies get() {
        return provideComponentBinding(module, componentFeed.get(), componentComposeSubcomponentProvider.get(), personalization.get(), theme.get(), listFactoryProvider.get(), listScrollStateProviderProvider.get(), componentTheme.get(), customThemeProvider.get(), serviceSubcomponentProvider.get());
    }
}
