/*
 * Yields an EventHandler by resolving a BrowseLandingView and passing it to the module's
 * provideSystemEventInterceptor, with a null check on the result.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.mvi.relay.EventHandler;
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RelayFactory implements Factory<EventHandler> {
    private final BrowseLandingModule module;
    /**
     * Resolved on each get, so building the handler also builds or fetches the view through this
     * provider.
     */
    private final Provider<BrowseLandingView> viewProvider;

    public RelayFactory(BrowseLandingModule module, Provider<BrowseLandingView> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static RelayFactory create(BrowseLandingModule module, Provider<BrowseLandingView> viewProvider) {
        return new RelayFactory(module, viewProvider);
    }

    public static EventHandler provideRelay(BrowseLandingModule module, BrowseLandingView view) {
        // Throws NullPointerException if provideSystemEventInterceptor returns null; otherwise the
        // handler is returned unchanged.
        return Preconditions.checkNotNullFromProvides(module.provideSystemEventInterceptor(view));
    }

    @Override
    public EventHandler get() {
        return provideRelay(this.module, this.viewProvider.get());
    }
}
