package com.evtetec.abcnews.blog.layout;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ComponentFeedFragment; its Factory creates one per fragment instance.
 */
public interface ComponentFeedSubcomponent extends AndroidInjector<ComponentFeedFragment> {
    interface Factory extends AndroidInjector.Factory<ComponentFeedFragment> {
    }
}
