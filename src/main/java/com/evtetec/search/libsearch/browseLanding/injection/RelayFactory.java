package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.mvi.relay.EventHandler;
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RelayFactory implements Factory<EventHandler> {
    /**
     * Static provider only: builds the EventHandler from provideSystemEventInterceptor for the
     * given view.
     */
    public static EventHandler provideRelay(BrowseLandingModule module, BrowseLandingView viewModel) {
        return Preconditions.checkNotNullFromProvides(module.provideSystemEventInterceptor(viewModel));
    }
}
