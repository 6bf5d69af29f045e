package com.evtetec.abcnews.entity.shows;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ComponentFeedFragment. Builder is its AndroidInjector.Factory and adds no bindings.
 */
public interface ShowFeedSubcomponent extends AndroidInjector<ComponentFeedFragment> {
  interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {
  }
}
