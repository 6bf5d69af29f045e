package com.evtetec.abcnews.viewmore;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.android.AndroidInjector;

/**
 * The injection target is ComponentFeedFragment, so Builder takes a fragment instance.
 */
public interface ComponentFeedActivitySubcomponent extends AndroidInjector<ComponentFeedFragment> {

    interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {
    }
}
