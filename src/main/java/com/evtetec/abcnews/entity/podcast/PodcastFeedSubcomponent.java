package com.evtetec.abcnews.entity.podcast;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Injector for ComponentFeedFragment. Builder is its AndroidInjector.Factory and adds no bindings.
 */
public interface PodcastFeedSubcomponent extends AndroidInjector<ComponentFeedFragment> {
  interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {
  }
}
