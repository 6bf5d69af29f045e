package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.mvi.relay.EventHandler;
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RelayFactory implements Factory<EventHandler> {
    private final BrowseLandingModule module;
    private final Provider<BrowseLandingView> viewModelProvider;

    public RelayFactory(BrowseLandingModule module, Provider<BrowseLandingView> viewModelProvider) {
        this.module = module;
        this.viewModelProvider = viewModelProvider;
    }

    public static RelayFactory create(BrowseLandingModule module, Provider<BrowseLandingView> viewModelProvider) {
        return new RelayFactory(module, viewModelProvider);
    }

    /**
     * Static provider only: builds the EventHandler from provideSystemEventInterceptor for the
     * given view.
     */
    public static EventHandler provideRelay(BrowseLandingModule module, BrowseLandingView viewModel) {
        return Preconditions.checkNotNullFromProvides(module.provideSystemEventInterceptor(viewModel));
    }

    @Override
    public EventHandler get() {
        return provideRelay(this.module, this.viewModelProvider.get());
    }
}
