/*
 * Declares an AndroidInjector for ComponentFeedFragment, along with a nested factory type that
 * creates the injector from a fragment instance.
 */
package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.android.AndroidInjector;

public interface ComponentFeedFragmentSubcomponent extends AndroidInjector<ComponentFeedFragment> {
  interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {
  }
}
