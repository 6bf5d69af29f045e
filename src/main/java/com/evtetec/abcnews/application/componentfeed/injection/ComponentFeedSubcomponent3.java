package com.evtetec.abcnews.application.componentfeed.injection;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Members-injector for ComponentFeedFragment. Builder creates one injector per fragment instance.
 */
public interface ComponentFeedSubcomponent3 extends AndroidInjector<ComponentFeedFragment> {
  public interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {
  }
}
