package com.evtetec.abcnews.races;

import com.evtetec.abcnews.races.layout.FollowRacesActivity;

import dagger.android.AndroidInjector;

/**
 * Injector that allows Dagger to inject the FollowRacesActivity
 *
 * */
public interface FollowRacesActivitySubcomponent extends AndroidInjector<FollowRacesActivity> {

    /**
     * Creates the injector for one FollowRacesActivity instance.
     */
    interface Builder extends AndroidInjector.Factory<FollowRacesActivity> {}
}
