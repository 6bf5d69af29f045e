package com.evtetec.abcnews.home.watch;

import dagger.android.AndroidInjector;

/**
 * The injector for WatchFragment, with members supplied through AndroidInjector.
 */
public interface WatchSubcomponent extends AndroidInjector<WatchFragment> {

    /**
     * Creates one injector per WatchFragment instance.
     */
    public interface Builder extends AndroidInjector.Factory<WatchFragment> {}
}
