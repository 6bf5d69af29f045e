package com.evtetec.abcnews.viewmore;

import com.evtetec.abcnews.viewmore.layout.ViewMoreActivity;

import dagger.android.AndroidInjector;

/**
 * Injects members into a ViewMoreActivity; Builder makes the injector from that instance.
 */
public interface ViewMoreActivitySubcomponent extends AndroidInjector<ViewMoreActivity> {

    interface Builder extends AndroidInjector.Factory<ViewMoreActivity> {
    }
}
