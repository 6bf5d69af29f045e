package com.evtetec.abcnews.home;

import com.evtetec.activity.home.HomeActivity;

import dagger.android.AndroidInjector;

/**
 * Injector that fills in the dependencies of one HomeActivity instance.
 */
public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {


    /**
     * Creates the injector for a given HomeActivity.
     */
    interface Builder extends AndroidInjector.Factory<HomeActivity> {
    }
}
