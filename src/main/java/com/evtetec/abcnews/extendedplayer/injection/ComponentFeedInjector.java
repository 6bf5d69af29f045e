package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.android.AndroidInjector;

/**
 * Member injector for ComponentFeedFragment; Builder is its matching AndroidInjector factory.
 */
public interface ComponentFeedInjector extends AndroidInjector<ComponentFeedFragment> {

    interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {

    }
}
