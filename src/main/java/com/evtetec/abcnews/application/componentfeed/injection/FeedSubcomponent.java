package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Per-fragment injector for ComponentFeedFragment. Builder creates one for each fragment instance.
 */
public interface FeedSubcomponent extends AndroidInjector<ComponentFeedFragment> {
    interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {}
}
