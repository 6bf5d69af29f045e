package com.evtetec.abcnews.welcomescreen.injection;

import com.evtetec.abcnews.welcomescreen.WelcomeScreenActivity;

import dagger.android.AndroidInjector;

public interface WelcomeScreenSubcomponent extends AndroidInjector<WelcomeScreenActivity> {

    /**
     * Factory that creates this injector for a given WelcomeScreenActivity instance.
     */
    public interface Builder extends AndroidInjector.Factory<WelcomeScreenActivity> {

    }
}
