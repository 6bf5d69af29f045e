/*
 * Dagger factory that yields a BrowseLandingViewAction by calling the module's createViewType on
 * every get, with no caching.
 */
package com.evtetec.search.libsearch.browseLanding.injection;

import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingViewAction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActionViewFactory implements Factory<BrowseLandingViewAction> {
    private final BrowseLandingFeatureModule module;

    public ActionViewFactory(BrowseLandingFeatureModule module) {
        this.module = module;
    }

    public static ActionViewFactory create(BrowseLandingFeatureModule module) {
        return new ActionViewFactory(module);
    }

    public static BrowseLandingViewAction provideActionView(BrowseLandingFeatureModule module) {
        // checkNotNullFromProvides throws NullPointerException if createViewType returns null, and
        // otherwise passes the value through unchanged.
        return Preconditions.checkNotNullFromProvides(module.createViewType());
    }

    @Override
    public BrowseLandingViewAction get() {
        return provideActionView(module);
    }
}
