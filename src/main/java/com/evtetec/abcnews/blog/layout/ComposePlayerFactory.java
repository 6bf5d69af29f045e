/*
 * Assembles PlayerDependencies for the Compose player. It passes a ComponentFeedFragment, an
 * EventChainNode and a ServiceSubcomponent to createComposePlayerDependencies on the stored
 * VideoPlayerModule. CourierFactory in this package is one producer of that EventChainNode type,
 * built from BlogLayoutModule. A graph that wires both therefore builds a courier before it can
 * build player dependencies.
 */
package com.evtetec.abcnews.blog.layout;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.abcnews.media.composeplayer.injection.PlayerDependencies;
import com.evtetec.componentfeed.ComponentFeedFragment;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ComposePlayerFactory implements Factory<PlayerDependencies> {
    private final VideoPlayerModule module;

    /**
     * The three providers all have distinct types, so the compiler catches any reordering of them
     * in create, provideComposePlayer or get.
     */
    private final Provider<ComponentFeedFragment> componentFeedProvider;

    private final Provider<EventChainNode> courierProvider;

    private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

    public ComposePlayerFactory(VideoPlayerModule module,
                                Provider<ComponentFeedFragment> componentFeedProvider,
                                Provider<EventChainNode> courierProvider,
                                Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
        this.module = module;
        this.componentFeedProvider = componentFeedProvider;
        this.courierProvider = courierProvider;
        this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    }

    public static ComposePlayerFactory create(VideoPlayerModule module,
                                              Provider<ComponentFeedFragment> componentFeedProvider,
                                              Provider<EventChainNode> courierProvider,
                                              Provider<ServiceSubcomponent> serviceSubcomponentProvider) {
        return new ComposePlayerFactory(module, componentFeedProvider, courierProvider, serviceSubcomponentProvider);
    }

    public static PlayerDependencies provideComposePlayer(VideoPlayerModule instance,
                                                          ComponentFeedFragment componentFeed,
                                                          EventChainNode courier,
                                                          ServiceSubcomponent serviceSubcomponent) {
        // If the module returns null, checkNotNullFromProvides throws NullPointerException instead
        // of passing null to the player.
        return Preconditions.checkNotNullFromProvides(instance.createComposePlayerDependencies(componentFeed, courier, serviceSubcomponent));
    }

    @Override
    public PlayerDependencies get() {
        // Each call resolves the fragment, the event chain node and the service subcomponent in
        // that order, then builds new dependencies through the module.
        return provideComposePlayer(module,
                componentFeedProvider.get(),
                courierProvider.get(),
                serviceSubcomponentProvider.get());
    }
}
