/*
 * Produces a BrowseLandingActor by resolving an EventChainNode and a LandingRepository and passing
 * both to the module's createResultFactory. The module is a BrowseLandingViewModelProvider, a type
 * no other factory here uses, and each get queries both providers and calls the module anew.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.courier.EventChainNode;
import com.evtetec.model.landing.LandingRepository;
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingActor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingViewModelFactory implements Factory<BrowseLandingActor> {
    private final BrowseLandingViewModelProvider module;
    /**
     * Resolved first in get, before landingModelProvider.
     */
    private final javax.inject.Provider<EventChainNode> courierProvider;
    /**
     * Second argument to createResultFactory, resolved after the courier.
     */
    private final javax.inject.Provider<LandingRepository> landingModelProvider;

    public LandingViewModelFactory(BrowseLandingViewModelProvider module,
                                   javax.inject.Provider<EventChainNode> courierProvider,
                                   javax.inject.Provider<LandingRepository> landingModelProvider) {
        this.module = module;
        this.courierProvider = courierProvider;
        this.landingModelProvider = landingModelProvider;
    }

    public static LandingViewModelFactory create(BrowseLandingViewModelProvider module,
                                                 javax.inject.Provider<EventChainNode> courierProvider,
                                                 javax.inject.Provider<LandingRepository> landingModelProvider) {
        return new LandingViewModelFactory(module, courierProvider, landingModelProvider);
    }

    public static BrowseLandingActor provideLandingViewModel(BrowseLandingViewModelProvider module,
                                                                               EventChainNode courier, LandingRepository landingModel) {
        // Throws NullPointerException if createResultFactory returns null; otherwise the actor is
        // returned unchanged.
        return Preconditions.checkNotNullFromProvides(module.createResultFactory(courier, landingModel));
    }

    @Override
    public BrowseLandingActor get() {
        // The argument order, courier then repository, mirrors createResultFactory's parameters.
        return provideLandingViewModel(module, courierProvider.get(), landingModelProvider.get());
    }
}
