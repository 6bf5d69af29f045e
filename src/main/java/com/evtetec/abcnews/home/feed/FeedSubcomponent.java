package com.evtetec.abcnews.home.feed;

import com.evtetec.cuento.entity.layout.LayoutFragment;

import dagger.android.AndroidInjector;

/**
 * Injector that fills in the dependencies of one LayoutFragment instance.
 */
public interface FeedSubcomponent extends AndroidInjector<LayoutFragment> {

    /**
     * Creates the injector for a given LayoutFragment.
     */
    interface Builder extends AndroidInjector.Factory<LayoutFragment> {
    }
}
