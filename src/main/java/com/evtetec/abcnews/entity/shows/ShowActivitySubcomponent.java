package com.evtetec.abcnews.entity.shows;

import com.evtetec.cuento.entity.shows.ShowEntityActivity;

import dagger.android.AndroidInjector;

/**
 * Injector for ShowEntityActivity. Builder is a plain AndroidInjector.Factory and adds no
 * bindings.
 */
public interface ShowActivitySubcomponent extends AndroidInjector<ShowEntityActivity> {
    interface Builder extends AndroidInjector.Factory<ShowEntityActivity> {
    }
}
