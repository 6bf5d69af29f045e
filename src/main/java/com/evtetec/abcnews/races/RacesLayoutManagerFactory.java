/*
 * Dagger factory that turns a PrismLayoutConfiguration from its provider into a ListRenderer by
 * calling FollowRacesModule.createListFactory, throwing NullPointerException if the module returns
 * null.
 */
package com.evtetec.abcnews.races;

import com.evtetec.prism.cards.compose.ui.lists.ListRenderer;
import com.evtetec.prism.cards.ui.layoutmanager.PrismLayoutConfiguration;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RacesLayoutManagerFactory implements Factory<ListRenderer> {
    private final FollowRacesModule module;
    /**
     * Named for a layout manager, but it holds a PrismLayoutConfiguration, which the module
     * receives unchanged.
     */
    private final Provider<PrismLayoutConfiguration> layoutManagerProvider;

    public RacesLayoutManagerFactory(FollowRacesModule module, Provider<PrismLayoutConfiguration> layoutManagerProvider) {
        this.module = module;
        this.layoutManagerProvider = layoutManagerProvider;
    }

    public static RacesLayoutManagerFactory create(FollowRacesModule module,
                                                   Provider<PrismLayoutConfiguration> layoutManagerProvider) {
        return new RacesLayoutManagerFactory(module, layoutManagerProvider);
    }

    public static ListRenderer provideListLayout(FollowRacesModule module,
                                                 PrismLayoutConfiguration layoutConfiguration) {
        // The result has the ListRenderer type that RacesConfigFactory takes as its
        // listFactoryProvider input.
        return Preconditions.checkNotNullFromProvides(module.createListFactory(layoutConfiguration));
    }

    @Override
    public ListRenderer get() {
        return provideListLayout(module, layoutManagerProvider.get());
    }
}
