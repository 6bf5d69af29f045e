package com.evtetec.abcnews.article.layout;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.android.AndroidInjector;

public interface ComponentFeedFragmentSubcomponent extends AndroidInjector<ComponentFeedFragment> {
  interface ComponentFeedFragmentSubcomponentBuilder extends AndroidInjector.Factory<ComponentFeedFragment> {
  }
}
