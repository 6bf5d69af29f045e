package com.evtetec.abcnews.entity.topic;

import com.evtetec.componentfeed.ComponentFeedFragment;

import dagger.android.AndroidInjector;

public interface ComponentFeedInjector extends AndroidInjector<ComponentFeedFragment> {

    /**
     * Builder only narrows AndroidInjector.Factory to ComponentFeedFragment and declares no
     * methods of its own.
     */
    interface Builder extends AndroidInjector.Factory<ComponentFeedFragment> {}
}
