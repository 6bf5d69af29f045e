package com.evtetec.abcnews.extendedplayer.injection;

import com.evtetec.abcnews.extendedplayer.ExtendedPlayerActivity;

import dagger.android.AndroidInjector;

/**
 * Member injector for ExtendedPlayerActivity; Builder creates one per activity instance.
 */
public interface ExtendedPlayerSubcomponent extends AndroidInjector<ExtendedPlayerActivity> {
    public interface Builder extends AndroidInjector.Factory<ExtendedPlayerActivity> {

    }
}
