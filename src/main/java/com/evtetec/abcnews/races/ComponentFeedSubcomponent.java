package com.evtetec.abcnews.races;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Injector that allows Dagger to inject the ComponentFeedFragment
 *
 * */
public interface ComponentFeedSubcomponent extends AndroidInjector<ComponentFeedFragment> {

    /**
     * Creates the injector for one ComponentFeedFragment instance.
     */
    interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {}
}
