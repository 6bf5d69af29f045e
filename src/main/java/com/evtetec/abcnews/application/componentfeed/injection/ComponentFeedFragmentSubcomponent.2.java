package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Injects a ComponentFeedFragment, and its Builder creates an injector for each fragment instance.
 */
public interface ComponentFeedFragmentSubcomponent extends AndroidInjector<ComponentFeedFragment> {
  interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {}
}
