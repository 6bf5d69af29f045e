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
 * Builds ComposeViewDependencies from ten inputs. FeedScreenFactory and FeedFactory2 consume this
 * type as feedStyle. Three inputs come from VideoPlayerInjectionModule factories shown here:
 * CardHelperFactory, ComposeCardsFactory and ListStateFactory.
 */
public final class FeedStyleFactory implements Factory<ComposeViewDependencies> {
    private final ComponentFeedInjectionModule module;

    private final Provider<ComponentFeedFragment> feed;

    private final Provider<ServiceSubcomponent> settings;

    /**
     * Names do not describe types. personalization holds an ActionLabeler, listModel a
     * ListRenderer, lightTheme a CustomThemeConfiguration and listState the scroll state provider.
     */
    private final Provider<ActionLabeler> personalization;

    private final Provider<CuentoApplicationThemeConfiguration> theme;

    private final Provider<ListRenderer> listModel;

    private final Provider<ComponentToComposeRender> helper;

    private final Provider<CardActionDispatcher> cards;

    private final Provider<ComponentFeedThemeConfiguration> componentTheme;

    private final Provider<CustomThemeConfiguration> lightTheme;

    private final Provider<DefaultLazyContainerScrollStateProvider> listState;

    public FeedStyleFactory(ComponentFeedInjectionModule module, Provider<ComponentFeedFragment> feed, Provider<ServiceSubcomponent> settings, Provider<ActionLabeler> personalization, Provider<CuentoApplicationThemeConfiguration> theme, Provider<ListRenderer> listModel, Provider<ComponentToComposeRender> helper, Provider<CardActionDispatcher> cards, Provider<ComponentFeedThemeConfiguration> componentTheme, Provider<CustomThemeConfiguration> lightTheme, Provider<DefaultLazyContainerScrollStateProvider> listState) {
        this.module = module;
        this.feed = feed;
        this.settings = settings;
        this.personalization = personalization;
        this.theme = theme;
        this.listModel = listModel;
        this.helper = helper;
        this.cards = cards;
        this.componentTheme = componentTheme;
        this.lightTheme = lightTheme;
        this.listState = listState;
    }

    public static FeedStyleFactory create(ComponentFeedInjectionModule module, Provider<ComponentFeedFragment> feed, Provider<ServiceSubcomponent> settings, Provider<ActionLabeler> personalization, Provider<CuentoApplicationThemeConfiguration> theme, Provider<ListRenderer> listModel, Provider<ComponentToComposeRender> helper, Provider<CardActionDispatcher> cards, Provider<ComponentFeedThemeConfiguration> componentTheme, Provider<CustomThemeConfiguration> lightTheme, Provider<DefaultLazyContainerScrollStateProvider> listState) {
        return new FeedStyleFactory(module, feed, settings, personalization, theme, listModel, helper, cards, componentTheme, lightTheme, listState);
    }

    /**
     * Arguments go to createComposeViewDependencies in declared order. The types are distinct, so
     * a swap fails to compile.
     */
    public static ComposeViewDependencies provideFeedStyle(ComponentFeedInjectionModule module, ComponentFeedFragment feed, ServiceSubcomponent settings, ActionLabeler personalization, CuentoApplicationThemeConfiguration theme, ListRenderer listModel, ComponentToComposeRender helper, CardActionDispatcher cards, ComponentFeedThemeConfiguration componentTheme, CustomThemeConfiguration lightTheme, DefaultLazyContainerScrollStateProvider listState) {
        return Preconditions.checkNotNullFromProvides(module.createComposeViewDependencies(feed, settings, personalization, theme, listModel, helper, cards, componentTheme, lightTheme, listState));
    }

    @Override
    public ComposeViewDependencies get() {
        return provideFeedStyle(module, feed.get(), settings.get(), personalization.get(), theme.get(), listModel.get(), helper.get(), cards.get(), componentTheme.get(), lightTheme.get(), listState.get());
    }
}
