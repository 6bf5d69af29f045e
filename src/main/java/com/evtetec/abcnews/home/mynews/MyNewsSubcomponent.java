package com.evtetec.abcnews.home.mynews;

import dagger.android.AndroidInjector;

/**
 * The injector for MyNewsFragment, with members supplied through AndroidInjector.
 */
public interface MyNewsSubcomponent extends AndroidInjector<MyNewsFragment> {

    /**
     * Creates one injector per MyNewsFragment instance.
     */
    public interface Builder extends AndroidInjector.Factory<MyNewsFragment> {}
}
