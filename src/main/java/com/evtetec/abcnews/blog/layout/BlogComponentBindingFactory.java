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
    private final BlogLayoutComponentFeedDependenciesModule module;
    private final Provider<ComponentFeedFragment> componentFeed;
    private final Provider<ComposeComponents> composeUi;
    private final Provider<ActionLabeler> personalization;
    private final Provider<CuentoApplicationThemeConfiguration> theme;
    private final Provider<ListRenderer> cardLayoutManager;
    /**
     * Passed to the module as the wrapper itself. This class never looks inside it.
     */
    private final Provider<Optional<DefaultLazyContainerScrollStateProvider>> optionalListOptions;
    /**
     * theme, componentTheme and themeTokens each have their own declared type. Keep them in the
     * same order as the module's parameters.
     */
    private final Provider<ComponentFeedThemeConfiguration> componentTheme;
    private final Provider<CustomThemeConfiguration> themeTokens;
    private final Provider<ServiceSubcomponent> injection;

    public BlogComponentBindingFactory(BlogLayoutComponentFeedDependenciesModule module, Provider<ComponentFeedFragment> componentFeed, Provider<ComposeComponents> composeUi, Provider<ActionLabeler> personalization, Provider<CuentoApplicationThemeConfiguration> theme, Provider<ListRenderer> cardLayoutManager, Provider<Optional<DefaultLazyContainerScrollStateProvider>> optionalListOptions, Provider<ComponentFeedThemeConfiguration> componentTheme, Provider<CustomThemeConfiguration> themeTokens, Provider<ServiceSubcomponent> injection) {
        this.module = module;
        this.componentFeed = componentFeed;
        this.composeUi = composeUi;
        this.personalization = personalization;
        this.theme = theme;
        this.cardLayoutManager = cardLayoutManager;
        this.optionalListOptions = optionalListOptions;
        this.componentTheme = componentTheme;
        this.themeTokens = themeTokens;
        this.injection = injection;
    }

    public static BlogComponentBindingFactory create(BlogLayoutComponentFeedDependenciesModule module, Provider<ComponentFeedFragment> componentFeed, Provider<ComposeComponents> composeUi, Provider<ActionLabeler> personalization, Provider<CuentoApplicationThemeConfiguration> theme, Provider<ListRenderer> cardLayoutManager, Provider<Optional<DefaultLazyContainerScrollStateProvider>> optionalListOptions, Provider<ComponentFeedThemeConfiguration> componentTheme, Provider<CustomThemeConfiguration> themeTokens, Provider<ServiceSubcomponent> injection) {
        return new BlogComponentBindingFactory(module, componentFeed, composeUi, personalization, theme, cardLayoutManager, optionalListOptions, componentTheme, themeTokens, injection);
    }

    /**
     * The argument list mirrors createComposeViewDependencies one to one. Adding a module
     * parameter means adding a field, a constructor parameter, a create parameter, and a get()
     * argument in the same position.
     */
    public static ComposeViewDependencies provideComponentBinding(BlogLayoutComponentFeedDependenciesModule instance, ComponentFeedFragment componentFeed, ComposeComponents composeUi, ActionLabeler personalization, CuentoApplicationThemeConfiguration theme, ListRenderer cardLayoutManager, Optional<DefaultLazyContainerScrollStateProvider> optionalListOptions, ComponentFeedThemeConfiguration componentTheme, CustomThemeConfiguration themeTokens, ServiceSubcomponent injection) {
        return Preconditions.checkNotNullFromProvides(instance.provideComposeView(componentFeed, composeUi, personalization, theme, cardLayoutManager, optionalListOptions, componentTheme, themeTokens, injection));
    }

    @Override
    public ComposeViewDependencies get() {
        // All nine providers are resolved on each call, left to right.
        return provideComponentBinding(module, componentFeed.get(), composeUi.get(), personalization.get(), theme.get(), cardLayoutManager.get(), optionalListOptions.get(), componentTheme.get(), themeTokens.get(), injection.get());
    }
}
