package com.evtetec.search.libsearch.browseLanding;

import com.evtetec.search.libsearch.browseLanding.injection.BrowseLandingComponent;

import dagger.MembersInjector;

public final class BrowseLandingMembersInjector implements MembersInjector<BrowseLandingFragment> {

    /**
     * Hands the component to fragment.inject; no field is set directly here.
     */
    public static void injectRouter(BrowseLandingFragment fragment, BrowseLandingComponent router) {
        fragment.inject(router);
    }
}
