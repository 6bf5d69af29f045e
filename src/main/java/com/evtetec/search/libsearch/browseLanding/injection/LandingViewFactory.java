/*
 * Provides a SearchFocusChangeListener by calling the module's createSearchFocusChangeListener,
 * with a null check, each time get runs.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.search.libsearch.browseLanding.view.SearchFocusChangeListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingViewFactory implements Factory<SearchFocusChangeListener> {
    private final BrowseLandingModule module;

    public LandingViewFactory(BrowseLandingModule module) {
        this.module = module;
    }

    public static LandingViewFactory create(BrowseLandingModule module) {
        return new LandingViewFactory(module);
    }

    public static SearchFocusChangeListener provideLandingView(BrowseLandingModule module) {
        // checkNotNullFromProvides throws NullPointerException on a null listener and otherwise
        // returns it unchanged.
        return Preconditions.checkNotNullFromProvides(module.createSearchFocusChangeListener());
    }

    @Override
    public SearchFocusChangeListener get() {
        // No providers are involved, so the module alone decides whether repeated gets share one
        // listener.
        return provideLandingView(module);
    }
}
