package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Same shape as ComponentFeedFragmentSubcomponent: an AndroidInjector for ComponentFeedFragment.
 */
public interface ComponentFeedSubcomponent2 extends AndroidInjector<ComponentFeedFragment> {
  interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {}
}
