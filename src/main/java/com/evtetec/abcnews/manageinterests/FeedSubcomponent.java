package com.evtetec.abcnews.manageinterests;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for a ComponentFeedFragment instance, obtained through Builder.
 */
public interface FeedSubcomponent extends AndroidInjector<ComponentFeedFragment> {

    public interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {
    }
}
