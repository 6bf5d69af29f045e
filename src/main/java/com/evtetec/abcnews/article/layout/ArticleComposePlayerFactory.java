/*
 * Supplies the PlayerDependencies that the compose player needs, built by the module's
 * createVideoDependencies from the feed fragment, an EventChainNode and the ServiceSubcomponent.
 * get resolves the three providers in that order and hands them to the static
 * provideComposePlayer, which rejects a null result. Its output is the type BlogMediaUiFactory
 * takes, so this binding sits upstream of the player view-model provider.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.media.composeplayer.injection.PlayerDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ArticleComposePlayerFactory implements Factory<PlayerDependencies> {
    /**
     * Same module type that ArticleCardsFactory calls to build its renderer.
     */
    private final ArticleVideoCardFactory module;
    private final Provider<ComponentFeedFragment> componentFeed;
    private final Provider<EventChainNode> courier;
    private final Provider<ServiceSubcomponent> injection;

    public ArticleComposePlayerFactory(ArticleVideoCardFactory module, Provider<ComponentFeedFragment> componentFeed, Provider<EventChainNode> courier, Provider<ServiceSubcomponent> injection) {
        this.module = module;
        this.componentFeed = componentFeed;
        this.courier = courier;
        this.injection = injection;
    }

    public static ArticleComposePlayerFactory create(ArticleVideoCardFactory module, Provider<ComponentFeedFragment> componentFeed, Provider<EventChainNode> courier, Provider<ServiceSubcomponent> injection) {
        return new ArticleComposePlayerFactory(module, componentFeed, courier, injection);
    }

    public static PlayerDependencies provideComposePlayer(ArticleVideoCardFactory instance, ComponentFeedFragment componentFeed, EventChainNode courier, ServiceSubcomponent injection) {
        return Preconditions.checkNotNullFromProvides(instance.createVideoDependencies(componentFeed, courier, injection));
    }

    /**
     * Each call requests the fragment, the EventChainNode and the ServiceSubcomponent again before
     * the module runs.
     */
    @Override
    public PlayerDependencies get() {
        return provideComposePlayer(module, componentFeed.get(), courier.get(), injection.get());
    }
}
